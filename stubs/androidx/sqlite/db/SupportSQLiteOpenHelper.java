package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

/** Replacement (stubs/) for the support SQLite layer's SupportSQLiteOpenHelper. */
public interface SupportSQLiteOpenHelper {
    /** Turns write-ahead logging on or off. */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /** The writable database, opening it on first use. */
    SupportSQLiteDatabase getWritableDatabase();

    /** What an open helper is made from. */
    class Configuration {
        public final Context context;
        public final String name;
        /**
         * Typed as RoomOpenHelper, where the library uses SupportSQLiteOpenHelper.Callback.
         */
        public final RoomOpenHelper callback;

        public Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}

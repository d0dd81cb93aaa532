package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Replacement (stubs/) for the support SQLite layer's FrameworkSQLiteOpenHelper: a
 * SQLiteOpenHelper that hands creation and opening to Room's callback.
 */
final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    final OpenHelper mDelegate;

    FrameworkSQLiteOpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
        this.mDelegate = new OpenHelper(configuration);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        mDelegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return mDelegate.getWrappedDatabase();
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        final RoomOpenHelper callback;
        FrameworkSQLiteDatabase database;

        OpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
            this.callback = configuration.callback;
        }

        synchronized SupportSQLiteDatabase getWrappedDatabase() {
            SQLiteDatabase db = getWritableDatabase();
            if (database == null || database.mDelegate != db) {
                database = new FrameworkSQLiteDatabase(db);
            }
            return database;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(new FrameworkSQLiteDatabase(db));
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Wraps the database anew on each callback, where the library reuses one cached
            // wrapper.
            callback.onOpen(new FrameworkSQLiteDatabase(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every upgrade fails here, whereas the library passes upgrades to the callback, which
            // runs the migrations.
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
    }
}

package b.s.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.s.a.c_2;

/**
 * Replacement (stubs/) for the framework open helper factory under its shortened name: makes an
 * open helper over SQLiteOpenHelper that hands creation and opening to Room's callback.
 */
public final class d_2 {
    public c_2 a(c_2.b_2 configuration) {
        return new OpenHelper(configuration);
    }

    static final class OpenHelper extends SQLiteOpenHelper implements c_2 {
        final b.q.h callback;
        a_2 database;

        OpenHelper(c_2.b_2 configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
            this.callback = configuration.callback;
        }

        @Override
        public void a(boolean enabled) {
            setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public synchronized b.s.a.b_2 b() {
            SQLiteDatabase db = getWritableDatabase();
            if (database == null || database.a != db) {
                database = new a_2(db);
            }
            return database;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(new a_2(db));
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(new a_2(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
    }
}

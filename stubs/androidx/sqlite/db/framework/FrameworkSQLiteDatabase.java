package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Replacement (stubs/) for the support SQLite layer's FrameworkSQLiteDatabase. */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Public here, while the library keeps its delegate private.
     */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.mDelegate = database;
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }
}

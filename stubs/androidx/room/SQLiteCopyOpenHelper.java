package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Replacement (stubs/) for Room's SQLiteCopyOpenHelper, the copy-from-file open helper. This
 * build makes none; DatabaseProvider only tests for it.
 */
public abstract class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    /**
     * Nothing is copied here, unlike Room's helper, which copies a prepackaged database.
     */
    public DatabaseConfiguration mDatabaseConfiguration;
}

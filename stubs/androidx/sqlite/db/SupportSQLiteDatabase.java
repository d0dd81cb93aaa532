package androidx.sqlite.db;

/**
 * Replacement (stubs/) for the support SQLite layer's SupportSQLiteDatabase; its one
 * implementation, FrameworkSQLiteDatabase, holds the framework database.
 */
public interface SupportSQLiteDatabase {
    /** Runs one SQL statement that returns no data. */
    void execSQL(String sql);
}

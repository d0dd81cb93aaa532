package androidx.sqlite.db;

/**
 * Replacement (stubs/) for the support SQLite layer's SupportSQLiteStatement: the binds the app
 * uses; positions are 1-based.
 */
public interface SupportSQLiteStatement {
    /**
     * Has no blob binding or execute methods, unlike the library's interface.
     */
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);
}

package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Replacement (stubs/) for the support SQLite layer's FrameworkSQLiteOpenHelperFactory: makes a
 * FrameworkSQLiteOpenHelper.
 */
public final class FrameworkSQLiteOpenHelperFactory {
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration);
    }
}

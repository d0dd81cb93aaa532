package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Replacement (stubs/) for Room's EntityInsertionAdapter: binds an entity to the insert statement
 * createQuery() and runs it.
 */
public abstract class EntityInsertionAdapter<T> {
    public final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    /** The INSERT statement. */
    public abstract String createQuery();

    /** Binds the value's fields to the statement. */
    public abstract void bind(SupportSQLiteStatement statement, T value);

    /** Inserts the value and returns the new row id. */
    public final long insertAndReturnId(T value) {
        // Compiles a new statement on each call and skips the main-thread check, where Room
        // asserts first and reuses one shared statement.
        SQLiteStatement statement = database.database().compileStatement(createQuery());
        try {
            bind(new FrameworkSQLiteStatement(statement), value);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}

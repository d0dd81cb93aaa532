package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Replacement (stubs/) for Room's EntityDeletionOrUpdateAdapter: binds an entity to the statement
 * createQuery() and runs it.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> {
    public final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        this.database = database;
    }

    /** The DELETE or UPDATE statement. */
    public abstract String createQuery();

    /** Binds the value's fields to the statement. */
    public abstract void bind(SupportSQLiteStatement statement, T value);

    /** Runs the statement for the value and returns the number of rows changed. */
    public final int handle(T value) {
        // Compiles a new statement on each call and skips the main-thread check, where Room
        // asserts first and reuses one shared statement.
        SQLiteStatement statement = database.database().compileStatement(createQuery());
        try {
            bind(new FrameworkSQLiteStatement(statement), value);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}

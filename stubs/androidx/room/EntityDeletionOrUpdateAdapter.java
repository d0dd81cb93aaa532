package b.q;

import android.database.sqlite.SQLiteStatement;

/**
 * Replacement (stubs/) for Room's delete/update adapter under its shortened name: binds an entity
 * to the statement c() and runs it.
 */
public abstract class b_2<T> {
    public final g database;

    public b_2(g database) {
        this.database = database;
    }

    /** The DELETE or UPDATE statement. */
    public abstract String c();

    /** Binds the value's fields to the statement. */
    public abstract void e(b.s.a.f.f statement, T value);

    /** Runs the statement for the value and returns the number of rows changed. */
    public final int f(T value) {
        SQLiteStatement statement = database.database().compileStatement(c());
        try {
            e(new b.s.a.f.f(statement), value);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}

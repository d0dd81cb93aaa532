package b.q;

import android.database.sqlite.SQLiteStatement;

/**
 * Replacement (stubs/) for Room's insertion adapter under its shortened name: binds an entity to
 * the insert statement c() and runs it.
 */
public abstract class c_2<T> {
    public final g database;

    public c_2(g database) {
        this.database = database;
    }

    /** The INSERT statement. */
    public abstract String c();

    /** Binds the value's fields to the statement. */
    public abstract void e(b.s.a.f.f statement, T value);

    /** Inserts the value and returns the new row id. */
    public final long f(T value) {
        SQLiteStatement statement = database.database().compileStatement(c());
        try {
            e(new b.s.a.f.f(statement), value);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}

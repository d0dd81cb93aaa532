package b.q;

import android.database.sqlite.SQLiteProgram;

/**
 * Replacement (stubs/) for Room's query holder under its shortened name: an SQL text and the
 * values bound to its arguments.
 */
public final class i {
    public final String sql;
    public final Object[] arguments;

    public i(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Object[argumentCount];
    }

    public static i c(String sql, int argumentCount) {
        return new i(sql, argumentCount);
    }

    /** Binds a long to the 1-based argument. */
    public void d(int index, long value) {
        arguments[index - 1] = value;
    }

    /** Binds a text, or NULL, to the 1-based argument. */
    public void e(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Releases the query; nothing is pooled here. */
    public void f() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 0; index < arguments.length; index++) {
            Object value = arguments[index];
            if (value == null) {
                program.bindNull(index + 1);
            } else if (value instanceof Long) {
                program.bindLong(index + 1, (Long) value);
            } else {
                program.bindString(index + 1, (String) value);
            }
        }
    }
}

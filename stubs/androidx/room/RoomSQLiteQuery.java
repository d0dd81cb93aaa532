package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Replacement (stubs/) for Room's RoomSQLiteQuery, the query holder: an SQL text and the values
 * bound to its arguments.
 */
public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] arguments;

    public RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Object[argumentCount];
    }

    /**
     * Always makes a new instance, where Room hands out pooled queries, so release has nothing to
     * give back.
     */
    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    /** Binds a long to the 1-based argument. */
    public void bindLong(int index, long value) {
        arguments[index - 1] = value;
    }

    /** Binds a text, or NULL, to the 1-based argument. */
    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Releases the query; nothing is pooled here. */
    public void release() {
    }

    /**
     * Binds only null, Long and String values; Room also binds doubles and blobs.
     */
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

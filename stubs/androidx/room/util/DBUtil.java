package b.q.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

/**
 * Replacement (stubs/) for Room's query helper under its shortened name: runs a query with its
 * bound arguments.
 */
public final class b_2 {
    public static Cursor a(b.q.g database, b.q.i query, boolean maybeCopy, CancellationSignal signal) {
        return database.database().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}

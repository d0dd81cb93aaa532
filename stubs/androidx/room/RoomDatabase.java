package b.q;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Replacement (stubs/) for Room's RoomDatabase under its shortened name: holds the open helper
 * and runs transactions on android.database.sqlite.
 */
public abstract class g {
    /** The open helper. */
    public b.s.a.c_2 c;
    /** Open callbacks; none are used. */
    public List<Object> g;
    /** The query executor. */
    public Executor b_4;
    /** Whether queries may run on the main thread. */
    public boolean e;
    /** Whether write-ahead logging is on. */
    public boolean f;

    public abstract b.s.a.c_2 e(a_2 configuration);

    public abstract f d();

    /** Refuses a query on the main thread unless main-thread queries are allowed. */
    public void b() {
        if (!e && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        database().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void j() {
        database().setTransactionSuccessful();
    }

    /** Ends the current transaction, committing it only if it was marked successful. */
    public void f() {
        database().endTransaction();
    }

    /** The open SQLite database, opened (and created or checked) on first use. */
    public SQLiteDatabase database() {
        return ((b.s.a.f.a_2) c.b()).a;
    }

    /** Journal modes. */
    public enum b_2 {
        TRUNCATE, WRITE_AHEAD_LOGGING
    }

    /** Holds migrations; the database has none yet. */
    public static class c_2 {
    }
}

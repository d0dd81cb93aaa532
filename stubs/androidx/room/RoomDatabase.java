package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Replacement (stubs/) for Room's RoomDatabase: holds the open helper and runs transactions on
 * android.database.sqlite.
 */
public abstract class RoomDatabase {
    /** The open helper. */
    public SupportSQLiteOpenHelper mOpenHelper;
    /** Open callbacks; none are used. */
    public List<Object> mCallbacks;
    /** The query executor. */
    public Executor mQueryExecutor;
    /** Whether queries may run on the main thread. */
    public boolean mAllowMainThreadQueries;
    /** Whether write-ahead logging is on. */
    public boolean mWriteAheadLoggingEnabled;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    /** Refuses a query on the main thread unless main-thread queries are allowed. */
    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        // Only begins the framework transaction; Room first asserts it is off the main thread and
        // syncs its invalidation tracker.
        database().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    /** Ends the current transaction, committing it only if it was marked successful. */
    public void endTransaction() {
        database().endTransaction();
    }

    /** The open SQLite database, opened (and created or checked) on first use. */
    public SQLiteDatabase database() {
        return ((FrameworkSQLiteDatabase) mOpenHelper.getWritableDatabase()).mDelegate;
    }

    /** Journal modes. */
    public enum JournalMode {
        /**
         * Room also has AUTOMATIC; only these two modes exist here.
         */
        TRUNCATE, WRITE_AHEAD_LOGGING
    }

    /** Holds migrations; the database has none yet. */
    public static class MigrationContainer {
    }
}

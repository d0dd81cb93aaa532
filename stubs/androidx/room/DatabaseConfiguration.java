package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Replacement (stubs/) for Room's DatabaseConfiguration. Only the settings this replacement uses
 * are kept.
 */
public class DatabaseConfiguration {
    /** Makes the open helper. */
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    /** The database file name. */
    public final String name;
    /** The journal mode. */
    public final RoomDatabase.JournalMode journalMode;
    /** The query executor. */
    public final Executor queryExecutor;

    /**
     * Only the context, name, open-helper factory, journal mode and query executor are kept; the
     * migration container, callbacks, main-thread flag, transaction executor and the migration and
     * copy settings are dropped, whereas Room's class keeps them as public fields.
     */
    public DatabaseConfiguration(Context context, String name,
                                FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory,
                                RoomDatabase.MigrationContainer migrationContainer, List<Object> callbacks,
                                boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode,
                                Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation,
                                boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
                                Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
    }
}

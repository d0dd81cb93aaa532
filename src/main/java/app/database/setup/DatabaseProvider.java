/*
 * Builds the single AppDataBase instance by hand. It picks the journal mode from the device,
 * assembles a DatabaseConfiguration, loads the AppDataBase_Impl class by reflection, and wires the
 * open helper and executor into it. getInstance creates the provider lazily under a lock and then
 * reuses it, and getDatabase hands out the built database. Queries on it must run off the main
 * thread, since main-thread queries are switched off here.
 */
package app.database.setup;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.evvelix.myapplication.database.db.AppDataBase;

import java.util.concurrent.Executor;

public class DatabaseProvider {
    public static DatabaseProvider instance;
    public AppDataBase database;

    public DatabaseProvider(Context context) {
        RoomDatabase.MigrationContainer configFactory = new RoomDatabase.MigrationContainer();
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;

        // The null check runs before the context is used for the system service lookup and the
        // configuration.
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }

        Executor queryExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Write-ahead logging is used only when the ActivityManager exists and the device is not
        // low-RAM; a low-RAM device gets TRUNCATE instead.
        RoomDatabase.JournalMode resolvedJournalMode = (manager != null && !manager.isLowRamDevice()) ? journalMode : RoomDatabase.JournalMode.TRUNCATE;
        // The database file is named HiraDiary, and the one IO executor is passed for both
        // Executor parameters.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "HiraDiary", openHelperFactory, configFactory, null, false, resolvedJournalMode, queryExecutor, queryExecutor, false, true, false, null, null, null);

        // The generated implementation is named after the database class with an "_Impl" suffix
        String packageName = AppDataBase.class.getPackage().getName();
        String canonicalClassName = AppDataBase.class.getCanonicalName();
        // Example: "com.evvelix.myapplication.database.db.AppDataBase" gives "AppDataBase_Impl". A
        // nested Outer.Inner would give "Outer_Inner_Impl".
        String implClassName = (!packageName.isEmpty() ? canonicalClassName.substring(packageName.length() + 1) : canonicalClassName).replace('.', '_') + "_Impl";

        String fullClassName = packageName.isEmpty() ? implClassName : packageName + "." + implClassName;

        Object impl;
        try {
            // Each of the three reflection failures is rethrown as a RuntimeException naming
            // AppDataBase, so construction never returns a provider without a database.
            impl = Class.forName(fullClassName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDataBase.class.getCanonicalName() + ". " + implClassName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDataBase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDataBase.class.getCanonicalName());
        }

        RoomDatabase database = (RoomDatabase) impl;
        // The open helper is built from the finished configuration before the fields below are set
        // on the database.
        SupportSQLiteOpenHelper openHelper = database.createOpenHelper(configuration);
        database.mOpenHelper = openHelper;
        if (openHelper instanceof SQLiteCopyOpenHelper) {
            ((SQLiteCopyOpenHelper) openHelper).mDatabaseConfiguration = configuration;
        }
        // WAL is enabled on the helper and recorded on the database only if the resolved mode
        // stayed WRITE_AHEAD_LOGGING, so both agree.
        boolean enableWriteAheadLogging = (configuration.journalMode == journalMode);
        openHelper.setWriteAheadLoggingEnabled(enableWriteAheadLogging);
        database.mCallbacks = null;
        database.mQueryExecutor = configuration.queryExecutor;
        database.mAllowMainThreadQueries = false;
        database.mWriteAheadLoggingEnabled = enableWriteAheadLogging;

        this.database = (AppDataBase) database;
    }

    /**
     * Synchronized so concurrent first calls build just one provider; the context matters only on
     * the first call and is ignored afterwards.
     */
    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseProvider(context);
        }
        return instance;
    }

    public AppDataBase getDatabase() {
        return database;
    }
}

package app.database.setup;

import android.app.ActivityManager;
import android.content.Context;

import b.q.g;
import b.q.j;
import b.s.a.c_2;
import b.s.a.f.d_2;

import com.evvelix.myapplication.database.db.AppDataBase;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Builds the database once and exposes it through getInstance.
 */
public class DatabaseProvider {
    public static DatabaseProvider instance;
    public AppDataBase database;

    public DatabaseProvider(Context context) {
        g.c_2 configFactory = new g.c_2();
        g.b_2 journalMode = g.b_2.WRITE_AHEAD_LOGGING;

        // A null context is rejected before any database setup starts.
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }

        Executor queryExecutor = b.c.a.a.a_2.d;
        d_2 openHelperFactory = new d_2();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Write-ahead logging is used unless the device reports low RAM or no ActivityManager is
        // available. Then TRUNCATE is used.
        g.b_2 resolvedJournalMode = (manager != null && !manager.isLowRamDevice()) ? journalMode : g.b_2.TRUNCATE;
        b.q.a_2 configuration = new b.q.a_2(context, "HiraDiary", openHelperFactory, configFactory, null, false, resolvedJournalMode, queryExecutor, queryExecutor, false, true, false, null, null, null);

        // The generated implementation is named after the database class with an "_Impl" suffix
        String packageName = AppDataBase.class.getPackage().getName();
        String canonicalClassName = AppDataBase.class.getCanonicalName();
        // Example: "com.evvelix.myapplication.database.db.AppDataBase" gives "AppDataBase_Impl". A
        // nested Outer.Inner would give "Outer_Inner_Impl".
        String implClassName = (!packageName.isEmpty() ? canonicalClassName.substring(packageName.length() + 1) : canonicalClassName).replace('.', '_') + "_Impl";

        String fullClassName = packageName.isEmpty() ? implClassName : packageName + "." + implClassName;

        Object impl;
        // Reflection failures are rethrown unchecked, so startup fails instead of running without
        // a database.
        try {
            impl = Class.forName(fullClassName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDataBase.class.getCanonicalName() + ". " + implClassName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDataBase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDataBase.class.getCanonicalName());
        }

        g database = (g) impl;
        c_2 openHelper = database.e(configuration);
        database.c = openHelper;
        if (openHelper instanceof j) {
            ((j) openHelper).f = configuration;
        }
        // True only when the configuration's journal mode is WRITE_AHEAD_LOGGING.
        boolean enableWriteAheadLogging = (configuration.e == journalMode);
        openHelper.a(enableWriteAheadLogging);
        database.g = null;
        database.b_4 = configuration.f;
        new ArrayDeque<>();
        database.e = false;
        database.f = enableWriteAheadLogging;

        this.database = (AppDataBase) database;
    }

    /**
     * Synchronized, so only one instance is built. Later calls ignore their context.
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

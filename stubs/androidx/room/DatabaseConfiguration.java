package b.q;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Replacement (stubs/) for Room's DatabaseConfiguration under its shortened name. Only the
 * settings this replacement uses are kept.
 */
public class a_2 {
    /** Makes the open helper. */
    public final b.s.a.f.d_2 a;
    public final Context b;
    /** The database file name. */
    public final String c;
    /** The journal mode. */
    public final g.b_2 e;
    /** The query executor. */
    public final Executor f;

    public a_2(Context context, String name, b.s.a.f.d_2 openHelperFactory, g.c_2 migrations,
               List<Object> callbacks, boolean allowMainThreadQueries, g.b_2 journalMode,
               Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation,
               boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
               Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        this.a = openHelperFactory;
        this.b = context;
        this.c = name;
        this.e = journalMode;
        this.f = queryExecutor;
    }
}

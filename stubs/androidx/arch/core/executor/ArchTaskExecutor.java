package b.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Replacement (stubs/) for the architecture components' task executor under its shortened name. */
public final class a_2 {
    /** The executor for input and output work. */
    public static final Executor d = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "db-io");
        thread.setDaemon(true);
        return thread;
    });
}

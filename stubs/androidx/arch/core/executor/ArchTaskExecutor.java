package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Replacement (stubs/) for the architecture components' ArchTaskExecutor. */
public final class ArchTaskExecutor {
    /**
     * Unbounded daemon pool; the library's disk pool is fixed-size.
     */
    static final Executor IO_THREAD_EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "db-io");
        thread.setDaemon(true);
        return thread;
    });

    /** The executor for input and output work. */
    public static Executor getIOThreadExecutor() {
        return IO_THREAD_EXECUTOR;
    }
}

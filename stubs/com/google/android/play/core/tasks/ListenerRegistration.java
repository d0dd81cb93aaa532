package c.b.a.c.a.g;

import java.util.concurrent.Executor;

/**
 * Stand-in (stubs/) for Play Core's listener registration: a completion listener and the Executor
 * it runs on.
 */
public class g<T> {
    /** The executor the listener runs on. */
    final Executor executor;
    /** The listener told about the completed task. */
    final a_2 listener;

    public g(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the completed task to the listener on its executor. */
    void run(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}

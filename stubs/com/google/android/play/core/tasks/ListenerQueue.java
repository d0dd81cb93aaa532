package c.b.a.c.a.g;

import java.util.ArrayDeque;

/**
 * Stand-in (stubs/) for Play Core's per-task listener queue: registrations waiting for the task to
 * complete.
 */
public class ListenerQueue<T> {
    private final ArrayDeque<g<T>> pending = new ArrayDeque<>();

    /** Queues a registration; it runs when the task completes or on the task's c(). */
    public void a(g<T> registration) {
        synchronized (pending) {
            pending.add(registration);
        }
    }

    /** Runs and removes every queued registration (each runs once). */
    void flush(r<T> task) {
        while (true) {
            g<T> next;
            synchronized (pending) {
                next = pending.poll();
            }
            if (next == null) {
                return;
            }
            next.run(task);
        }
    }
}

package com.google.android.play.core.tasks;

import java.util.ArrayDeque;

/**
 * Stand-in (stubs/) for Play Core's per-task listener queue: registrations waiting for the task to
 * complete.
 */
class ListenerQueue<T> {
    private final ArrayDeque<ListenerRegistration<T>> pending = new ArrayDeque<>();

    /** Queues a registration; it runs when the task completes (at once if it already has). */
    void add(ListenerRegistration<T> registration) {
        synchronized (pending) {
            pending.add(registration);
        }
    }

    /** Runs and removes every queued registration (each runs once). */
    void flush(Task<T> task) {
        while (true) {
            ListenerRegistration<T> next;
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

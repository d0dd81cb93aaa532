package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in (stubs/) for Play Core's Task: completes once with a result or a failure and then runs
 * its queued listeners.
 */
public class Task<T> {
    /** Listeners waiting for the task to complete. */
    private final ListenerQueue<T> listenerQueue = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /**
     * Registers a listener told on executor once the task is complete; on an already complete task
     * it is told at once (through executor).
     */
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listenerQueue.add(new ListenerRegistration<>(executor, listener));
        flushIfComplete();
        return this;
    }

    /** Runs the queued listeners if the task is already complete. */
    private void flushIfComplete() {
        boolean done;
        synchronized (this) {
            done = complete;
        }
        if (done) {
            listenerQueue.flush(this);
        }
    }

    /** The result; throws if the task is not complete or failed. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            // Play Core's Task throws its RuntimeExecutionException for a failed task; this stub
            // wraps the failure in a plain RuntimeException, so catch blocks for the Play Core
            // type miss it.
            throw new RuntimeException(failure);
        }
        return result;
    }

    /** True when complete without a failure. */
    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    /** Completes the task once (later calls return false), then runs the queued listeners. */
    boolean complete(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            failure = error;
        }
        listenerQueue.flush(this);
        return true;
    }
}

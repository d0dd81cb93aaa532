package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in (stubs/) for Play Core's listener registration: a completion listener and the Executor
 * it runs on.
 */
class ListenerRegistration<T> {
    /** The executor the listener runs on. */
    final Executor executor;
    /** The listener told about the completed task. */
    final OnCompleteListener<T> listener;

    ListenerRegistration(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the completed task to the listener on its executor. */
    void run(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}

package com.google.android.play.core.tasks;

/**
 * Stand-in (stubs/) for Play Core's TaskCompletionSource: the side that completes its task.
 */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    /** The task this source completes. */
    public Task<T> getTask() {
        return task;
    }

    /** Completes the task successfully; false when it was already complete. */
    public boolean setResult(T result) {
        return task.complete(result, null);
    }

    /** Completes the task with a failure; false when it was already complete. */
    public boolean setException(Exception failure) {
        return task.complete(null, failure == null ? new Exception("Task failed") : failure);
    }
}

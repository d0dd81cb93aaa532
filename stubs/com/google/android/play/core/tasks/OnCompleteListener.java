package com.google.android.play.core.tasks;

/**
 * Stand-in (stubs/) for Play Core's OnCompleteListener: told once a task is complete.
 */
public interface OnCompleteListener<T> {
    /** Called once the task is complete (successfully or not). */
    void onComplete(Task<T> task);
}

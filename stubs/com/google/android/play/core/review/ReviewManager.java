package com.google.android.play.core.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in (stubs/) for Play Core's ReviewManager: no review is offered unless a test calls
 * setReviewOffered(true).
 */
public class ReviewManager {
    private static volatile boolean reviewOffered;

    /** Main-looper Handler, for the review flow's ResultReceiver. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored; in Play Core, ReviewManager is an interface obtained from
     * ReviewManagerFactory.create(context), not constructed directly.
     */
    public ReviewManager(Context context) {
    }

    /**
     * Test switch: true makes requestReviewFlow() succeed with a review info; false (the default)
     * makes it fail.
     */
    public static void setReviewOffered(boolean offered) {
        reviewOffered = offered;
    }

    /** Requests a review flow; the returned task is already complete. */
    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        if (reviewOffered) {
            source.setResult(new ReviewInfo(null));
        } else {
            source.setException(
                    new IllegalStateException("In-app review is not available (stand-in)"));
        }
        return source.getTask();
    }
}

package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in (stubs/) for Play Core's ReviewInfo: carries the review flow's PendingIntent (null in
 * the stand-in).
 */
public class ReviewInfo {
    private final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /** The review flow's PendingIntent (null in the stand-in). */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

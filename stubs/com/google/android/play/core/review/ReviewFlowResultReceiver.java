package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Stand-in (stubs/) for Play Core's review-flow ResultReceiver: completes its completion source
 * when the flow reports back.
 */
public class ReviewFlowResultReceiver extends ResultReceiver {
    private final TaskCompletionSource<Void> source;

    public ReviewFlowResultReceiver(Handler handler, TaskCompletionSource<Void> source) {
        super(handler);
        this.source = source;
    }

    /** Completes the source's task successfully, whatever the result code. */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}

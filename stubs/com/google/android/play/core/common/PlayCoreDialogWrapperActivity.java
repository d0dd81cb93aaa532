/*
 * Reports 0 without ever starting confirmation_intent, whereas Play Core's activity launches that
 * intent before reporting back.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in (stubs/) for Play Core's review dialog host: shows nothing, reports result 0 to the
 * "result_receiver" extra and finishes.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read but not used: there is no review UI to launch.
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(0, new Bundle());
        }
        finish();
    }
}

package c.b.a.c.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.b.a.c.a.g.n;

/**
 * Stand-in (stubs/) for Play Core's review-flow ResultReceiver: completes its completion source
 * when the flow reports back.
 */
public class c_2 extends ResultReceiver {
    private final n<Void> source;

    @SuppressWarnings("unchecked")
    public c_2(Handler handler, n source) {
        super(handler);
        this.source = source;
    }

    /** Completes the source's task successfully, whatever the result code. */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}

/** Stand-in (stubs/) for Play Core's review-flow ResultReceiver: completes its completion source when the flow reports back. */
package c.b.a.c.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.b.a.c.a.g.n;

public class c_2 extends ResultReceiver {
    private final n<Void> source;

    @SuppressWarnings("unchecked")
    public c_2(Handler handler, n source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}

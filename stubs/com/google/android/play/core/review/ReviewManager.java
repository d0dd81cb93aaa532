package c.b.a.c.a.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.a.c.a.g.n;
import c.b.a.c.a.g.r;

/**
 * Stand-in (stubs/) for Play Core's ReviewManager: no review is offered unless a test calls
 * setReviewOffered(true).
 */
public class d_2 {
    private static volatile boolean reviewOffered;

    /** Main-looper Handler, for the review flow's ResultReceiver. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(Context context) {
    }

    /**
     * Test switch: true makes a() succeed with a review info; false (the default) makes it fail.
     */
    public static void setReviewOffered(boolean offered) {
        reviewOffered = offered;
    }

    /** Requests a review flow; the returned task is already complete. */
    public r<a_2> a() {
        n<a_2> source = new n<>();
        if (reviewOffered) {
            source.setResult(new a_2(null));
        } else {
            source.setException(
                    new IllegalStateException("In-app review is not available (stand-in)"));
        }
        return source.a;
    }
}

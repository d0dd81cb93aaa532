package c.b.a.c.a.e;

import android.app.PendingIntent;

/**
 * Stand-in (stubs/) for Play Core's ReviewInfo: carries the review flow's PendingIntent (null in
 * the stand-in).
 */
public class a_2 {
    private final PendingIntent pendingIntent;

    public a_2(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /** The review flow's PendingIntent (null in the stand-in). */
    public PendingIntent f() {
        return pendingIntent;
    }
}

package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Replacement (stubs/) for AndroidX's LinearLayoutManager: the orientation and order a RecyclerView
 * lays its rows out in.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean reverseLayout;
    private int initialPrefetchItemCount;

    /**
     * Only the three-argument constructor exists, and orientation and reverse order cannot be
     * changed later, unlike with AndroidX's setters.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    /** Recorded only: every row is built up front, so there is nothing to prefetch. */
    public void setInitialPrefetchItemCount(int count) {
        initialPrefetchItemCount = count;
    }
}

package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Replacement (stubs/) for AndroidX's Fragment: the framework android.app.Fragment plus the
 * shortened accessors k(), f() and x(int).
 */
public class Fragment extends android.app.Fragment {

    public Fragment() {
    }

    /** Same as getContext(). */
    public Context k() {
        return getContext();
    }

    /** Same as getActivity(). */
    public Activity f() {
        return getActivity();
    }

    /** Same as getString(int). */
    public String x(int resId) {
        return getString(resId);
    }
}

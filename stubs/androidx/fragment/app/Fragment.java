package androidx.fragment.app;

/**
 * Replacement (stubs/) for AndroidX's Fragment: the framework android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}

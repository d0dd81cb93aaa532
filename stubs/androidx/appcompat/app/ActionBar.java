package androidx.appcompat.app;

/**
 * Replacement (stubs/) for AppCompat's ActionBar: a thin wrapper over the framework
 * android.app.ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the up arrow (display home as up). */
    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Shows the home area and enables the home button. */
    public void setDisplayShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
        // Also enables the home button; AppCompat's version does not.
        bar.setHomeButtonEnabled(enabled);
    }
}

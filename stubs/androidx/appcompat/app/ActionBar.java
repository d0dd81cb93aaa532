/** Replacement (stubs/) for AppCompat's ActionBar: a thin wrapper over the framework android.app.ActionBar. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** The wrapped framework action bar. */
    public android.app.ActionBar getFrameworkActionBar() {
        return bar;
    }

    /** Shows or hides the up arrow (display home as up). */
    public void m(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** Shows the home area and enables the home button. */
    public void n(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
        bar.setHomeButtonEnabled(enabled);
    }
}

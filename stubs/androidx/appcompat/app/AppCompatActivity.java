package androidx.appcompat.app;

import android.app.Activity;

/**
 * Replacement (stubs/) for AppCompat's AppCompatActivity: a framework Activity whose support action
 * bar is a Toolbar set through setActionBar.
 */
public class AppCompatActivity extends Activity {

    /**
     * Makes the toolbar this activity's action bar (the theme must have no window action bar) and
     * routes taps on its navigation (up) button to {@link #onSupportNavigateUp()}. A listener set
     * on the toolbar afterwards replaces this routing.
     */
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        // A theme with its own action bar is tolerated here; AppCompat throws
        // IllegalStateException instead.
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException e) {
            // The theme supplies its own action bar; the toolbar then stays an ordinary view.
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onSupportNavigateUp());
        }
    }

    /** The current action bar wrapped, or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Up navigation; by default the framework's navigation to the parent activity. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    /** The framework's home/up menu item also ends up in onSupportNavigateUp. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}

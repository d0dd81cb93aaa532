/** Replacement (stubs/) for AppCompat's AppCompatActivity under its shortened name b.b.c.h: adds the short-named toolbar, action bar and up-navigation hooks. */
package b.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class h extends AppCompatActivity {

    /** Same as setSupportActionBar: the toolbar becomes the action bar, its up arrow calls v(). */
    public void w(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as getSupportActionBar. */
    public ActionBar r() {
        return getSupportActionBar();
    }

    /** Up-navigation hook (toolbar up arrow, home menu item); subclasses override it. */
    public boolean v() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return v();
    }
}

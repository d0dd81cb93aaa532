/*
 * Maps each of three bottom navigation menu ids to a newly built fragment, which it hands to
 * MainActivity.showFragment.
 */
package app.ui.listeners;

import android.view.MenuItem;

import app.diamond.ui.DiamondEntryFragment;
import app.diamond.ui.HistoryFragment;
import app.diamond.ui.SettingFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelix.myapplication.Activity.MainActivity;
import com.evvelix.myapplication.R;

/**
 * Shows the screen of the tapped bottom bar item in MainActivity.
 */
public class MainBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new fragment instance is created on every selection, even when the same item is tapped
        // again.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                activity.showFragment(new DiamondEntryFragment());
                // Returning true tells BottomNavigationView to mark the tapped item as selected.
                return true;
            case R.id.navigation_history:
                activity.showFragment(new HistoryFragment());
                return true;
            case R.id.navigation_setting:
                activity.showFragment(new SettingFragment());
                return true;
        }
        // Any other menu id returns false and shows no fragment, so the bar keeps its current
        // selection.
        return false;
    }
}

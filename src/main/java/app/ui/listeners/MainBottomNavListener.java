package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelix.myapplication.Activity.MainActivity;

/**
 * Keeps the MainActivity reference and declares no methods of its own.
 */
public class MainBottomNavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;
    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Hosts platform fragments in one container and lets the bottom bar pick which one shows. Edit
 * requests from the history swap in a DiamondEditFragment. A save, or a result of 199 with
 * RESULT_OK, reselects the history tab. Back starts a review request instead of leaving directly.
 */
package com.evvelix.myapplication.Activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import app.diamond.ui.DiamondEditFragment;
import app.diamond.ui.HistoryFragment;
import app.model.BackupData;
import app.model.HiraItem;
import app.ui.listeners.MainBottomNavListener;
import app.ui.listeners.ReviewCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.evvelix.myapplication.R;

import java.util.ArrayList;

/**
 * The main screen: the bottom bar switches between the daily entry, the history and the settings.
 * It opens a day's edit screen for the history and returns to the history once it is saved.
 */
public class MainActivity extends AppCompatActivity implements HistoryFragment.EditListener, DiamondEditFragment.SaveListener {
    /**
     * Read by the review flow's listener.
     */
    public static int requestCode;

    public ReviewManager manager;
    public BottomNavigationView bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept as a field because onBackPressed requests a review flow from it each time.
        manager = new ReviewManager(this);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.inflateMenu(R.menu.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new MainBottomNavListener(this));
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and selecting home again would replace it.
        if (savedInstanceState == null) {
            // setSelectedItemId runs MainBottomNavListener as if the tab were tapped.
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container held without adding a back stack entry,
        // and commit schedules the change rather than applying it at once.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onEditEntry(BackupData item, ArrayList<HiraItem> breakdown) {
        // The edit form is built for the tapped day and its breakdown and takes the history's
        // place in the container.
        showFragment(new DiamondEditFragment(item, breakdown));
    }

    @Override
    public void onSaved() {
        // Reselecting the history tab goes through the bottom bar's listener, the same path a tab
        // tap takes.
        bottomNavigation.setSelectedItemId(R.id.navigation_history);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A withdrawal edited from the history reloads the history.
        if (requestCode == 199 && resultCode == RESULT_OK) {
            bottomNavigation.setSelectedItemId(R.id.navigation_history);
        }
    }

    /**
     * Asks the review service first; ReviewCompleteListener closes the app when no review is
     * offered.
     */
    @Override
    public void onBackPressed() {
        Task<ReviewInfo> task = manager.requestReviewFlow();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReviewCompleteListener(this));
    }
}

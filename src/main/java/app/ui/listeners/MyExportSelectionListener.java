/*
 * Implements FileListener for MyExportActivity by syncing the header's select icon and select-all
 * check with the adapter's selection mode.
 */
package app.ui.listeners;

import android.view.View;

import com.evvelix.myapplication.Activity.MyExportActivity;

import app.report.callback.FileListener;
import app.model.FileEntry;

public class MyExportSelectionListener implements FileListener {
    public final MyExportActivity activity;
    public MyExportSelectionListener(MyExportActivity activity) {
        this.activity = activity;
    }
    /**
     * In selection mode it shows both controls; outside it, both are hidden. The file argument is
     * never read.
     */
    public void updateSelectionState(boolean isSelectionMode, FileEntry file) {
        if (isSelectionMode) {

            activity.binding.selectIcon.setVisibility(View.VISIBLE);
            activity.binding.selectAllCheck.setVisibility(View.VISIBLE);
            // Only counts are compared: with 3 files and 3 selected the check is marked, while
            // with 2 of 3 it is cleared.
            if (activity.adapter.selectedFiles.size() == activity.allFiles.size()) {
                activity.binding.selectAllCheck.setSelected(true);
            } else {
                activity.binding.selectAllCheck.setSelected(false);
            }
        } else {

            activity.binding.selectIcon.setVisibility(View.GONE);
            activity.binding.selectAllCheck.setVisibility(View.GONE);
        }
    }
}

/*
 * Toggles select-all in MyExportActivity's file list. Afterward it always redraws the list and
 * updates the header controls through the adapter's listener.
 */
package app.ui.listeners;

import android.view.View;

import com.evvelix.myapplication.Activity.MyExportActivity;

import app.report.adapter.FileAdapter;
import app.report.callback.FileListener;

public class SelectAllClickListener implements View.OnClickListener {
    public final MyExportActivity activity;

    public SelectAllClickListener(MyExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Decides by count alone: with 5 files and 5 selected a tap clears them all, while with 4
        // selected it selects all 5.
        if (activity.adapter.selectedFiles.size() == activity.allFiles.size()) {
            FileAdapter adapter = activity.adapter;
            adapter.selectedFiles.clear();
            // refresh the list
            adapter.notifyDataSetChanged();
            // The listener is cast to MyExportSelectionListener, so any other FileListener
            // implementation would throw ClassCastException here.
            FileListener listener = adapter.listener;
            boolean selectionMode = adapter.selectionMode;
            ((MyExportSelectionListener) listener).updateSelectionState(selectionMode, null);

        } else {
            FileAdapter adapter = activity.adapter;
            adapter.selectedFiles.clear();
            // Clearing the selection first avoids duplicates when the selection is a list rather
            // than a set.
            adapter.selectedFiles.addAll(adapter.files);
            // refresh the list
            adapter.notifyDataSetChanged();
            FileListener listener = adapter.listener;
            boolean selectionMode = adapter.selectionMode;
            ((MyExportSelectionListener) listener).updateSelectionState(selectionMode, null);
        }
    }
}

/*
 * Starts multi-selection on a long press. Only when the adapter is not yet in selection mode does
 * it turn the mode on, make this file the sole selection, rebind all rows and report to the
 * listener.
 */
package app.report.adapter;

import android.view.View;

import app.model.FileEntry;

public class FileLongClickListener implements View.OnLongClickListener{

    public final FileAdapter owner;
    public final FileEntry file;

    public FileLongClickListener(FileAdapter owner, FileEntry file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public boolean onLongClick(View view) {
        // enter selection mode and select this item
        if (!owner.selectionMode) {
            owner.selectionMode = true;
            owner.selectedFiles.clear();
            owner.selectedFiles.add(file);
            owner.notifyDataSetChanged();
            // report the new selection state to the listener
            owner.listener.updateSelectionState(owner.selectionMode, file);
        }
        // Returning true consumes the press, so no regular click follows, even when selection mode
        // was already on.
        return true;
    }
}

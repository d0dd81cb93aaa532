/*
 * Handles a tap on a file row in one of two ways. In selection mode it adds or removes the file
 * from the adapter's selection, refreshes this row and reports the change. Otherwise it opens the
 * file in another app through a FileProvider content URI with read access granted.
 */
package app.report.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.model.FileEntry;
import app.ui.listeners.MyExportSelectionListener;

import java.io.File;

public class FileOpenClickListener implements View.OnClickListener{

    public final FileAdapter owner;
    public final FileEntry file;
    public final int position;

    public FileOpenClickListener(FileAdapter owner, FileEntry file, int _pos) {
        this.owner = owner;
        this.file = file;
        this.position = _pos;
    }

    @Override
    public void onClick(View view) {
        // in selectionMode, clicking item toggles selection
        if (owner.selectionMode) {
            if (owner.selectedFiles.contains(file)) {
                owner.selectedFiles.remove(file);
            } else {
                owner.selectedFiles.add(file);
            }
            // Only this row's check changes, so a single-item refresh is enough; position is the
            // index captured at bind time.
            owner.notifyItemChanged(position);
            // report the new selection state to the listener
            owner.listener.updateSelectionState(owner.selectionMode, file);
        } else {
            // normal click: open the file in an external viewer
            MyExportSelectionListener selectionListener = (MyExportSelectionListener) owner.listener;
            File selected = file.file;
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(selectionListener.activity.hostContext,
                    selectionListener.activity.hostContext.getPackageName() + ".provider", selected);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The type is chosen by substring of the whole path, so a .docx path already matches
            // the .doc test and .xlsx matches .xls. A path that matches none leaves the intent
            // with no MIME type.
            if (selected.toString().contains(".doc") || selected.toString().contains(".docx")) {
                intent.setDataAndType(uri, "application/msword");
            } else if (selected.toString().contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            } else if (selected.toString().contains(".xls") || selected.toString().contains(".xlsx")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (selected.toString().contains(".txt")) {
                intent.setDataAndType(uri, "text/plain");
            }
            // Because this comes after setFlags, which replaces all flags, the read grant is kept
            // on the Excel path too.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                selectionListener.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(selectionListener.activity.hostContext, "No Application available to open this file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

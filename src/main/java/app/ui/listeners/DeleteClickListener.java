/*
 * Handles a tap on the delete control of MyExportActivity. If the activity's adapter has at least
 * one selected file, it builds a confirmation dialog, and choosing Yes starts the activity's
 * DeleteFilesTask. If nothing is selected, it shows a short toast instead.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvelix.myapplication.Activity.MyExportActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final MyExportActivity activity;


    public DeleteClickListener(MyExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.selectedFiles.size() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity.context);
            // The plural wording is used only when two or more files are selected.
            if (activity.adapter.selectedFiles.size() > 1) {
                alertDialog.setMessage("Do you want to delete files?");
            } else {
                alertDialog.setMessage("Do you want to delete file?");
            }

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // DeleteFilesTask is an inner class, so it is created through the activity
                    // instance and executed with no arguments.
                    activity.new DeleteFilesTask().execute(new Void[0]);
                }
            };
            alertDialog.setPositiveButton("Yes", listener);


            // No has an empty handler; clicking a dialog button already dismisses the dialog.
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            alertDialog.setNegativeButton("No", listener);
            alertDialog.create().show();
        } else {
            Toast.makeText(activity.context, "Select at least one file", Toast.LENGTH_SHORT).show();
        }
    }

}

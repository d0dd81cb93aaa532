/*
 * Implements ExportCallback for ExportActivity, keeping only a reference to the activity and
 * declaring no methods of its own.
 */
package app.ui.listeners;

import com.evvelix.myapplication.Activity.ExportActivity;

import app.report.callback.ExportCallback;

public class ExportListener implements ExportCallback {
    public final ExportActivity activity;
    public ExportListener(ExportActivity activity) {
        this.activity = activity;
    }

}

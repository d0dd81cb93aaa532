/*
 * Click handler that passes any tap on its view to ExportActivity's onBackPressed, just as the
 * system back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.evvelix.myapplication.Activity.ExportActivity;

public class ExportBackClickListener implements View.OnClickListener {
    public final ExportActivity activity;
    public ExportBackClickListener(ExportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

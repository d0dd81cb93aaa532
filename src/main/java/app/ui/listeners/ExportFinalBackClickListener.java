/*
 * Click handler that passes any tap on its view to ExportFinalActivity's onBackPressed, the same
 * path the system back key takes.
 */
package app.ui.listeners;

import android.view.View;

import com.evvelix.myapplication.Activity.ExportFinalActivity;

public class ExportFinalBackClickListener implements View.OnClickListener {
   public final ExportFinalActivity activity;

    public ExportFinalBackClickListener(ExportFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }


}

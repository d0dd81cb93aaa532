/*
 * Click handler that passes any tap on its view to MyExportActivity's onBackPressed, acting like
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.evvelix.myapplication.Activity.MyExportActivity;

public class MyExportBackClickListener implements View.OnClickListener {
    public final MyExportActivity activity;
    public MyExportBackClickListener(MyExportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

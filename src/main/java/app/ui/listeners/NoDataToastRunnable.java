/*
 * Runnable that shows a "No data found" toast through the context of the ExportFinalActivity that
 * owns the given RangeDataTask.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.evvelix.myapplication.Activity.ExportFinalActivity;

public class NoDataToastRunnable implements Runnable {

    public final ExportFinalActivity.RangeDataTask holder;
    public NoDataToastRunnable(ExportFinalActivity.RangeDataTask holder) {
    this.holder = holder;
}


    @Override
    public void run() {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(holder.exportFinalActivity.context,"No data found", 0);
        toast.show();
    }
}

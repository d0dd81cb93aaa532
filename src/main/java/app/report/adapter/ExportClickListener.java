/*
 * Turns a tap on an export option into a launch of ExportFinalActivity. The option's icon
 * resource, held in LabelCount.count, picks the code sent as the EXPORT_TYPE extra. The result
 * returns to the hosting activity under request code 100.
 */
package app.report.adapter;

import android.content.Intent;
import android.view.View;

import app.model.LabelCount;
import app.ui.listeners.ExportListener;

import com.evvelix.myapplication.Activity.ExportFinalActivity;
import com.evvelix.myapplication.R;

public class ExportClickListener implements View.OnClickListener{

    public final ExportAdapter adapter;
    public final LabelCount exportType;

    public ExportClickListener(ExportAdapter _export, LabelCount _export_type) {
        this.adapter = _export;
        this.exportType = _export_type;
    }

    @Override
    public void onClick(View view) {

        int opt;
        // Icons map to codes as pdf 0, xls 1, doc 2 and txt 3; any other icon returns without
        // launching anything.
        switch (exportType.count){
            case R.drawable.ic_pdf:
                opt = 0;
                break;
            case R.drawable.ic_txt:
                opt = 3;
                break;
            case R.drawable.ic_xls:
                opt = 1;
                break;
            case R.drawable.ic_doc:
                opt = 2;
                break;
            default:
                return;
        }
        // The adapter's callback must be an ExportListener, or this cast throws
        // ClassCastException.
        ExportListener listener = (ExportListener) this.adapter.listener;
        listener.activity.startActivityForResult(
                new Intent(listener.activity.context,
                        ExportFinalActivity.class).putExtra("EXPORT_TYPE", opt), 100);

    }
}

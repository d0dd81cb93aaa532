/*
 * Handles the delete button of one history row by passing that row's BackupData to the adapter's
 * HistoryListener.OnDelete.
 */
package app.report.adapter;

import android.view.View;

import app.model.BackupData;
import app.model.HiraItem;
import app.report.callback.HistoryListener;

import java.util.ArrayList;

public class DeleteHistoryClickListener implements View.OnClickListener{

    /**
     * This row index is captured at bind time. items.get fails or picks another entry if the list
     * changed without a rebind.
     */
    public final int position;
    public final HistoryAdapter owner;
    public DeleteHistoryClickListener(HistoryAdapter adapter, int pos){
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        HistoryListener listener = this.owner.listener;
        BackupData parent = this.owner.items.get(position);
        ArrayList<HiraItem> children = this.owner.items.get(position).items;
        listener.OnDelete(parent);
    }
}

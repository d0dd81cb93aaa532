/*
 * Lists saved backups, each row showing an entry's title, version and rate, a nested list of its
 * HiraItem records, and edit and delete buttons. Every bind builds a fresh vertical
 * LinearLayoutManager and HistorySubAdapter for the row's inner RecyclerView, while all inner
 * lists share one view pool. Button taps go through DeleteHistoryClickListener and
 * EditHistoryClickListener, which look up the entry by position in items and call the shared
 * HistoryListener.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BackupData;
import app.report.callback.HistoryListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvelix.myapplication.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {

    public ArrayList<BackupData> items;
    public HistoryListener listener;
    /**
     * One pool serves every nested list, so sub-item views scrapped by one row can be reused by
     * another instead of being inflated again.
     */
    public RecyclerView.RecycledViewPool sharedViewPool = new RecyclerView.RecycledViewPool();

    public HistoryAdapter(ArrayList<BackupData> items, HistoryListener listener) {
        this.items = items;
        this.listener =listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

        historyViewHolder.dateText.setText(items.get(position).title);
        // Joining with an empty string makes a String, so even a numeric value is shown as text
        // and never taken as a string resource id.
        historyViewHolder.totalDiamondText.setText(items.get(position).version+"");
        historyViewHolder.totalRsText.setText(items.get(position).rate+"");

        Context ctx = historyViewHolder.subItemList.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);

        // Prefetches as many inner rows as the entry has items, so the whole nested list can be
        // laid out ahead when the row scrolls into view.
        layoutManager.setInitialPrefetchItemCount(items.get(position).items.size());

        HistorySubAdapter subAdapter = new HistorySubAdapter(items.get(position).items);
        historyViewHolder.subItemList.setLayoutManager(layoutManager);
        historyViewHolder.subItemList.setAdapter(subAdapter);
        historyViewHolder.subItemList.setRecycledViewPool(sharedViewPool);

        historyViewHolder.deleteButton.setOnClickListener(new DeleteHistoryClickListener(this, position));
        historyViewHolder.editButton.setOnClickListener(new EditHistoryClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{

        public TextView dateText;
        public TextView totalDiamondText;
        public TextView totalRsText;
        public FloatingActionButton editButton;
        public FloatingActionButton deleteButton;
        public RecyclerView subItemList;

        public HistoryViewHolder(View view){
            super(view);
            dateText = view.findViewById(R.id.tvParentDate);
            totalDiamondText = view.findViewById(R.id.tvParentTotalDiamond);
            totalRsText = view.findViewById(R.id.tvParentTotalRs);
            editButton = view.findViewById(R.id.fabEdit);
            deleteButton = view.findViewById(R.id.fabDelete);
            subItemList = view.findViewById(R.id.rvHistorySubItem);
        }
    }
}

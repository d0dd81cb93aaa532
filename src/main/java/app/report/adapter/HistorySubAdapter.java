/*
 * Displays the HiraItem records of one backup entry inside a history row, one row per item with
 * its type, count, rate and total. HistoryAdapter creates a new instance on every bind and hands
 * it the entry's own items list.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HiraItem;

import com.evvelix.myapplication.R;

import java.util.ArrayList;

public class HistorySubAdapter extends RecyclerView.Adapter{

    /**
     * The list is held by reference, so changes to the entry's list show once the adapter is
     * notified.
     */
    public ArrayList<HiraItem> items;

    public HistorySubAdapter(ArrayList<HiraItem> items) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_history_sub_item, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;

        subItemViewHolder.numberText.setText(items.get(position).type);
        // Numeric fields are joined with an empty string so that setText receives text rather than
        // a value it could take as a resource id.
        subItemViewHolder.diamondText.setText(items.get(position).count+"");
        subItemViewHolder.priceText.setText(items.get(position).rate+"");
        subItemViewHolder.totalText.setText(items.get(position).total+"");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubItemViewHolder extends RecyclerView.ViewHolder{

        public TextView numberText;
        public TextView diamondText;
        public TextView priceText;
        public TextView totalText;

        public SubItemViewHolder(View view){
            super(view);
            numberText = view.findViewById(R.id.tvDiamondNumber);
            diamondText = view.findViewById(R.id.tvDiamond);
            priceText = view.findViewById(R.id.tvDiamondPrice);
            totalText = view.findViewById(R.id.tvDiamondTotal);
        }
    }
}

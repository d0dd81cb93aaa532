package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LabelCount;
import app.report.callback.ExportCallback;

import com.evvelix.myapplication.R;

import java.util.ArrayList;

/**
 * Lists export formats. Each item's count is a drawable id used both as the icon and, on click, as
 * the format key.
 */
public class ExportAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<LabelCount> items;
    public ExportCallback listener;

    public ExportAdapter(Context context, ArrayList<LabelCount> items, ExportCallback callback){
        this.context = context;
        this.items  = items;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_export_item, parent, false);
        // The view holder looks up its views once here, so binding does no repeated findViewById
        // calls.
        return new ExportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExportViewHolder exportViewHolder = (ExportViewHolder) holder;
        // Get the LabelCount object for the current position
        LabelCount export_type = items.get(position);
        // Set the icon and text of the icon and text views
        exportViewHolder.iconView.setImageResource(export_type.count);
        // Adding an empty string turns the label into text. A bare int would be read by setText as
        // a string resource id.
        exportViewHolder.nameText.setText(export_type.label+"");
        // Set the onClickListener for the entire item view
        exportViewHolder.itemView.setOnClickListener(new ExportClickListener(this, export_type));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ExportViewHolder extends RecyclerView.ViewHolder {

        // ImageView to show the icon
        public ImageView iconView;
        public TextView nameText;


        public ExportViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivIcon);
        }
    }

}

/*
 * Shows a list of saved files and lets the user check several of them. The adapter owns the
 * selection state, selectionMode and selectedFiles. FileLongClickListener and
 * FileOpenClickListener change that state directly, then call the notify methods and report to the
 * FileListener. A long press starts selection with one file, later clicks toggle files, and
 * clearSelection ends the mode.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FileEntry;
import app.report.callback.FileListener;

import com.evvelix.myapplication.R;

import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter {

    public ArrayList<FileEntry> files;

    /**
     * Holds the files currently checked. Membership is tested with FileEntry's equals, and the
     * list is emptied whenever selection mode starts or ends.
     */
    public ArrayList<FileEntry> selectedFiles;

    /**
     * When true, every row shows its check view, and a plain click toggles selection instead of
     * opening the file.
     */
    public boolean selectionMode = false;

    public FileListener listener;
    public Context context;

    public FileAdapter(Context context, ArrayList<FileEntry> items, FileListener callback) {
        this.context = context;
        this.files = items;
        this.listener = callback;
        this.selectedFiles = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_export_item, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;

        FileEntry file_type = files.get(position);
        fileViewHolder.iconView.setImageResource(file_type.count);
        fileViewHolder.nameText.setText("" + file_type.file.getName());

        fileViewHolder.selectCheckView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        fileViewHolder.selectCheckView.setSelected(selectedFiles.contains(file_type));

        // The position is passed so that a toggle can refresh only this row with
        // notifyItemChanged.
        fileViewHolder.itemView.setOnClickListener(new FileOpenClickListener(this, file_type, position));
        fileViewHolder.itemView.setOnLongClickListener(new FileLongClickListener(this, file_type));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconView;

        public ImageView selectCheckView;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivIcon);
            selectCheckView = itemView.findViewById(R.id.ivSelectAll);
        }
    }

    public void clearSelection() {
        selectionMode = false;
        selectedFiles.clear();
        // A full rebind is needed because the check view's visibility changes on every row. The
        // listener then gets a null file, since no single item caused the change.
        notifyDataSetChanged();
        listener.updateSelectionState(selectionMode, null);
    }
}

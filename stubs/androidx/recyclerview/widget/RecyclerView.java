package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replacement (stubs/) for AndroidX's RecyclerView: a ScrollView holding a LinearLayout with one
 * adapter-built row per item, rebuilt on every notify.
 *
 * Every row is created and bound up front, so a nested list with wrap_content height measures to
 * its full content. A horizontal layout manager lays rows side by side (without horizontal
 * scrolling).
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows = new LinearLayout(getContext());
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private RecycledViewPool pool;

    /**
     * Only the XML constructor exists; code cannot create one from a lone Context.
     */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        // Without a layout manager rows still appear vertically; AndroidX's RecyclerView shows
        // nothing until one is set.
        boolean horizontal = manager != null && manager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        rows.setLayoutParams(new ScrollView.LayoutParams(
                horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (adapter != null) {
            rebuild();
        }
    }

    /** Shows the adapter's items, one row each; null clears the list. */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.lists.remove(this);
        }
        rows.removeAllViews();
        for (ViewHolder holder : holders) {
            recycle(holder);
        }
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.lists.add(this);
        }
        rebuild();
    }

    /** Shares released rows with other lists using the same pool. */
    public void setRecycledViewPool(RecycledViewPool recycledViewPool) {
        pool = recycledViewPool;
    }

    /** Re-creates the row set from the adapter: existing rows are rebound, extra ones added or dropped. */
    void rebuild() {
        rows.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            recycle(holders.remove(holders.size() - 1));
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                ViewHolder holder = pool == null ? null : pool.take(adapter);
                // The view type passed is always 0; this Adapter has no getItemViewType, unlike
                // AndroidX's.
                holders.add(holder != null ? holder : adapter.onCreateViewHolder(rows, 0));
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
        boolean reverse = layoutManager != null && layoutManager.getReverseLayout();
        for (int i = 0; i < count; i++) {
            rows.addView(holders.get(reverse ? count - 1 - i : i).itemView);
        }
    }

    /** Rebinds one row in place, or rebuilds everything when the item count changed. */
    void rebind(int position) {
        if (adapter != null && holders.size() == adapter.getItemCount()
                && position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        } else {
            rebuild();
        }
    }

    private void recycle(ViewHolder holder) {
        if (pool != null && adapter != null) {
            pool.put(adapter, holder);
        }
    }

    public abstract static class Adapter {
        /** The lists showing this adapter. */
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /** Rebuilds every list showing this adapter. */
        public void notifyDataSetChanged() {
            // Rebuilds at once; AndroidX only marks the data changed and rebinds on the next
            // layout pass.
            mObservable.notifyChanged();
        }

        /** Rebinds the row at position in every list showing this adapter. */
        public void notifyItemChanged(int position) {
            // Rebinds synchronously; AndroidX queues the change and applies it during layout.
            for (RecyclerView list : new ArrayList<>(mObservable.lists)) {
                list.rebind(position);
            }
        }
    }

    /** The RecyclerViews an adapter is attached to. */
    static final class AdapterDataObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        /** Data changed: rebuilds every attached list. */
        void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Released rows kept for reuse, per adapter class (at most 5 each). */
    public static class RecycledViewPool {
        private static final int MAX_PER_ADAPTER = 5;
        /**
         * Keyed by adapter class, not by view type as in AndroidX.
         */
        private final HashMap<Class<?>, ArrayList<ViewHolder>> spare = new HashMap<>();

        ViewHolder take(Adapter adapter) {
            ArrayList<ViewHolder> list = spare.get(adapter.getClass());
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }

        void put(Adapter adapter, ViewHolder holder) {
            ArrayList<ViewHolder> list = spare.computeIfAbsent(adapter.getClass(), k -> new ArrayList<>());
            if (list.size() < MAX_PER_ADAPTER && holder.itemView.getParent() == null) {
                list.add(holder);
            }
        }
    }
}

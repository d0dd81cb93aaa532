/*
 * Holds the root layout, banner frame, recycler list and toolbar of a list screen in final fields,
 * set once by the constructor so screens can reach these views directly.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final LinearLayout rootView;

    public final FrameLayout bannerContainer;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * The fragmentContainer argument is stored as bannerContainer. The other arguments keep their
     * names.
     */
    public ListLayoutBinding(LinearLayout rootView, FrameLayout fragmentContainer,
                             RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.bannerContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

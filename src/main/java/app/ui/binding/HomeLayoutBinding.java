package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeLayoutBinding {
    public final LinearLayout rootView;

    public final FrameLayout bannerContainer;

    public final ImageView selectIcon;

    public final ImageView selectAllCheck;

    public final LinearLayout header;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * Two ImageViews and two LinearLayouts share types. The first ImageView is the select
     * icon, the second the select-all check; the first LinearLayout is root, the second header.
     */
    public HomeLayoutBinding(final LinearLayout linearLayout, final FrameLayout frameLayout, final ImageView imageView, final ImageView imageView2, final LinearLayout linearLayout2, final RecyclerView recyclerView, final Toolbar toolbar, final TextView textView) {
        this.rootView = linearLayout;
        this.bannerContainer = frameLayout;
        this.selectIcon = imageView;
        this.selectAllCheck = imageView2;
        this.header = linearLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = textView;
    }
}

/*
 * Creates a standard-size banner for the activity and adds it to the container. The listener is
 * set before an ad is requested, so load callbacks reach it, and the layout is returned for the
 * caller to destroy later.
 */
package app.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Puts a new banner at the top of a screen's banner container and loads it, as the screens do on
 * every resume; they destroy it on pause.
 */
public final class BannerUtils {

    public static IronSourceBannerLayout loadBanner(Activity activity, FrameLayout container, BannerListener listener) {
        IronSourceBannerLayout bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // Index 0 makes the banner the container's first child; it spans the container's width and
        // wraps its own height.
        container.addView(bannerLayout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerLayout.setBannerListener(listener);
        IronSource.loadBanner(bannerLayout);
        return bannerLayout;
    }
}

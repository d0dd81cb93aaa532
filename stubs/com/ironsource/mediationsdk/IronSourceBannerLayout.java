package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in (stubs/) for the ironSource ad SDK's banner view: an empty FrameLayout that never shows
 * an ad.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener listener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    /** Sets the listener told about this banner's loads. */
    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    BannerListener getBannerListener() {
        return listener;
    }

    /** True once IronSource.destroyBanner has been called for this banner. */
    public boolean isDestroyed() {
        return destroyed;
    }

    void markDestroyed() {
        destroyed = true;
    }
}

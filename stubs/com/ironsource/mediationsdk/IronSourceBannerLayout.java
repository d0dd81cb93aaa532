/** Stand-in (stubs/) for the ironSource ad SDK's banner view: an empty FrameLayout that never shows an ad. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener listener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    BannerListener getBannerListener() { return listener; }

    public ISBannerSize getSize() { return size; }

    public boolean isDestroyed() { return destroyed; }

    void markDestroyed() { destroyed = true; }
}

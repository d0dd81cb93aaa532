/*
 * Receives IronSource banner events for ExportActivity. Only a failed load has any effect: it
 * empties the activity's banner container. Every other callback is left empty.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.evvelix.myapplication.Activity.ExportActivity;

public class ExportBannerListener implements BannerListener {
    public final ExportActivity activity;
    public ExportBannerListener(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The SDK callback is not guaranteed to arrive on the main thread, and views must only be
        // changed there, so the removal is posted with runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.binding.bannerContainer.removeAllViews();

            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}

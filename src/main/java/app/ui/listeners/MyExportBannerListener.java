/*
 * Receives IronSource banner events for MyExportActivity. A failed load empties the activity's
 * banner container; every other callback does nothing.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.evvelix.myapplication.Activity.MyExportActivity;

public class MyExportBannerListener implements BannerListener {
    public final MyExportActivity activity;
    public MyExportBannerListener(MyExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The SDK callback may arrive off the main thread, so the container is cleared inside
        // runOnUiThread, since views can only be changed on the UI thread.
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

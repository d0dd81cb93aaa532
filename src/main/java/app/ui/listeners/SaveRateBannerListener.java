/*
 * Receives IronSource banner events for the SaveDiamondRate screen. Only a failed load acts,
 * emptying the FrameLayout supplied at construction; the other callbacks are empty.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.evvelix.myapplication.Activity.SaveDiamondRate;

public class SaveRateBannerListener implements BannerListener {
    public final SaveDiamondRate rate;
    public  final FrameLayout layout;

    public SaveRateBannerListener(SaveDiamondRate rate, FrameLayout layout) {
        this.rate = rate;
        this.layout = layout;
    }

    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The SDK callback may run off the main thread, so removing the views is posted to the UI
        // thread, where view changes are required to happen.
        rate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.removeAllViews();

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

/*
 * Receives IronSource banner events for the Withdrawal screen. Only a failed load does anything:
 * it clears the FrameLayout passed in at construction.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.evvelix.myapplication.Activity.Withdrawal;

public class WithdrawalBannerListener implements BannerListener {
    public final Withdrawal withdrawal;
    public final FrameLayout layout;

    public WithdrawalBannerListener(Withdrawal withdrawal, FrameLayout layout) {
        this.withdrawal = withdrawal;
        this.layout = layout;
    }

    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // Views can only change on the main thread, and the SDK callback may not run there, so the
        // removal is posted through runOnUiThread.
        withdrawal.runOnUiThread(new Runnable() {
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

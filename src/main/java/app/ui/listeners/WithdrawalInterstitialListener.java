/*
 * Satisfies IronSource's InterstitialListener for Withdrawal with every callback left empty, so
 * interstitial events are received and ignored.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.evvelix.myapplication.Activity.Withdrawal;

public class WithdrawalInterstitialListener implements InterstitialListener {

    /**
     * The withdrawal argument is not stored, and the class keeps no state.
     */
    public WithdrawalInterstitialListener(Withdrawal withdrawal) {
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}

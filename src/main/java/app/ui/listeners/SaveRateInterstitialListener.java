/*
 * Satisfies IronSource's InterstitialListener for SaveDiamondRate with every callback empty, so
 * interstitial events have no effect.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.evvelix.myapplication.Activity.SaveDiamondRate;

public class SaveRateInterstitialListener implements InterstitialListener {

    /**
     * The screen argument is ignored, and the class holds no state.
     */
    public SaveRateInterstitialListener(SaveDiamondRate rate) {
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

/*
 * Satisfies IronSource's InterstitialListener for ExportFinalActivity with every callback empty,
 * so interstitial events are received and ignored.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.evvelix.myapplication.Activity.ExportFinalActivity;

public class ExportFinalInterstitialListener implements InterstitialListener {

    /**
     * The activity argument is neither stored nor used; nothing in this class refers back to it.
     */
    public ExportFinalInterstitialListener(ExportFinalActivity activity) {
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

package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in (stubs/) for the ironSource ad SDK entry point: no ad network, so every load reports "no
 * fill" and every show fails.
 */
public final class IronSource {
    /** Error code reported when there is no ad to load or show. */
    static final int NO_ADS_TO_SHOW = 509;
    /** Error code reported when a banner gets no fill. */
    static final int BANNER_NO_FILL = 606;

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    /** Nothing to start: there is no ad network behind this stand-in. */
    public static void init(Activity activity, String appKey) {
    }

    /** Mediation settings have no effect here. */
    public static void setMetaData(String key, String value) {
    }

    /** Sets the listener told about interstitial loads and shows; null clears it. */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Reports onInterstitialAdLoadFailed (at once, on the calling thread) to the current listener,
     * if any.
     */
    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            // The callback runs inside loadInterstitial, before it returns, whereas ironSource's
            // SDK reports load results asynchronously after requesting an ad.
            listener.onInterstitialAdLoadFailed(
                    new IronSourceError(NO_ADS_TO_SHOW, "Load failed - No ads to show"));
        }
    }

    /** Reports onInterstitialAdShowFailed (at once) to the current listener, if any. */
    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            listener.onInterstitialAdShowFailed(
                    new IronSourceError(NO_ADS_TO_SHOW, "Show failed - No ads to show"));
        }
    }

    /** A new, empty banner view; the size changes nothing. */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /**
     * Reports onBannerAdLoadFailed (at once, on the calling thread) to the banner's listener;
     * nothing for a destroyed banner.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null || banner.isDestroyed()) {
            return;
        }
        BannerListener listener = banner.getBannerListener();
        if (listener != null) {
            // Likewise synchronous here, inside loadBanner, while the SDK reports banner loads
            // asynchronously.
            listener.onBannerAdLoadFailed(new IronSourceError(BANNER_NO_FILL, "No fill"));
        }
    }

    /** Marks the banner destroyed and takes it out of its parent view; null is ignored. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner == null || banner.isDestroyed()) {
            return;
        }
        banner.markDestroyed();
        banner.removeAllViews();
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}

/*
 * Handles IronSource banner events for the Language screen. Load success and load failure are both
 * logged under the CHECK_BANNER tag. On failure, it also clears the FrameLayout given at
 * construction rather than looking up a container through an activity binding.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.evvelix.myapplication.Activity.Language;

public class LanguageBannerListener implements BannerListener {
    public final Language language;
    public  final FrameLayout layout;
    public LanguageBannerListener(Language language, FrameLayout layout) {
        this.language = language;
        this.layout = layout;
    }

    @Override
    public void onBannerAdLoaded() {
        Log.e("CHECK_BANNER","onBannerAdLoaded");

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The failure line joins the SDK's error message and its numeric code with "==".
        Log.e("CHECK_BANNER",error.getErrorMessage()  + "==" + error.getErrorCode());
        // The clearing is posted to the UI thread because views may only change on the main
        // thread.
        language.runOnUiThread(new Runnable() {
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

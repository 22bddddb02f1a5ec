// Stand-in for Yandex Mobile Ads' InterstitialAdLoader, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAd;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {}

    public void setAdLoadListener(InterstitialAdLoadListener listener) { this.listener = listener; }

    /**
     * Sends no ad request over the network, unlike the real SDK loader.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        StandInAd.post(() -> {
            AdRequestError error = StandInAd.loadError(configuration);
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded(new InterstitialAd());
        });
    }
}

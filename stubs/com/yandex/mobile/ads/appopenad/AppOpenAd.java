// Stand-in for Yandex Mobile Ads' AppOpenAd, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.StandInAd;

public class AppOpenAd {
    private AppOpenAdEventListener listener;
    private boolean shown;

    AppOpenAd() {}

    public void setAdEventListener(AppOpenAdEventListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        // Nothing is drawn and the activity goes unused, while the SDK displays the ad over it.
        StandInAd.post(() -> {
            if (listener == null) return;
            if (shown) {
                listener.onAdFailedToShow(StandInAd.alreadyShown());
                return;
            }
            shown = true;
            listener.onAdShown();
            listener.onAdImpression(StandInAd.impressionData());
            listener.onAdDismissed();
        });
    }

    /** A click, only when a test or the start asks for one. */
    public void click() {
        if (listener != null) listener.onAdClicked();
    }
}

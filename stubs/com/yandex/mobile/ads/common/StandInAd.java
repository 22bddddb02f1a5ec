// Part of the Yandex Mobile Ads stand-in (not an SDK class): the load and show rule the ads share.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public final class StandInAd {
    private StandInAd() {}

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The SDK's no-fill error for a unit id containing "nofill", else null. */
    public static AdRequestError loadError(AdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        return adUnitId.contains("nofill") ? new AdRequestError(4, "Ad request completed successfully, but there are no ads available.", adUnitId) : null;
    }

    /** Impression data as the SDK's raw JSON carries it. */
    public static ImpressionData impressionData() {
        // Every impression reports this same fixed JSON, while the SDK reports the served
        // impression's own values.
        return () -> "{\"currency\":\"RUB\",\"revenue\":\"0.25\",\"revenueUSD\":\"0.0027\",\"precision\":\"estimated\"}";
    }

    /** The error a second show of one ad gets. */
    public static AdError alreadyShown() {
        return new AdError("Ad has already been shown");
    }
}

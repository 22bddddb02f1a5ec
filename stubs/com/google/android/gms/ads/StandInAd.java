// Part of the Google Mobile Ads stand-in (not an SDK class): the load and show rule the full-screen ads share.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The SDK's no-fill error for a unit id containing "nofill", else null. */
    public static LoadAdError loadError(String adUnitId) {
        if (!adUnitId.contains("nofill")) return null;
        AdError cause = new AdError(3, "No fill.", "com.google.android.gms.ads");
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", new ResponseInfo(cause));
    }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(null); }

    protected void setCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    /** Shown, impression, paid value, reward (if any), closed; a second show fails as the SDK's does. */
    protected void present(Runnable reward) {
        post(() -> {
            // With no content callback set, this stub shows nothing, grants no reward and leaves
            // the ad unshown, whereas the SDK still shows the ad.
            if (callback == null) return;
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // Every show reports this same fixed paid value, whereas the SDK reports the value of
            // the impression it served.
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(1, "USD", 2500));
            if (reward != null) reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }

    /** A click, only when a test or the start asks for one. */
    public void click() {
        if (callback != null) callback.onAdClicked();
    }
}

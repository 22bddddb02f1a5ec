// Stand-in for Google Mobile Ads' AdView (a ViewGroup), not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner reports its impression and paid value once it is attached to a window. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * Ignored here; the SDK keeps the size and requires it before loadAd.
     */
    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void loadAd(AdRequest request) {
        StandInAd.post(() -> {
            LoadAdError error = StandInAd.loadError(adUnitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                responseInfo = new ResponseInfo(null);
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        responseInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach after a load reports another impression and paid event; the SDK reports one
        // impression per ad.
        if (responseInfo == null) return;
        StandInAd.post(() -> {
            adListener.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(1, "USD", 2500));
        });
    }

    @Override
    public boolean performClick() {
        if (adListener != null) adListener.onAdClicked();
        return super.performClick();
    }
}

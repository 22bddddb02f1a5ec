// Stand-in for Yandex Mobile Ads' BannerAdView (a ViewGroup), not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAd;

/** The banner reports its impression once it is attached to a window after a fill. */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdEventListener listener;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * The size is dropped here; the SDK requests and lays out the banner at this size.
     */
    public void setAdSize(BannerAdSize size) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setBannerAdEventListener(BannerAdEventListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        StandInAd.post(() -> {
            AdRequestError error = StandInAd.loadError(new AdRequestConfiguration.Builder(adUnitId).build());
            loaded = error == null;
            if (error != null) listener.onAdFailedToLoad(error);
            else listener.onAdLoaded();
        });
    }

    public void destroy() {
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) StandInAd.post(() -> listener.onImpression(StandInAd.impressionData()));
    }

    @Override
    public boolean performClick() {
        if (listener != null) listener.onAdClicked();
        return super.performClick();
    }
}

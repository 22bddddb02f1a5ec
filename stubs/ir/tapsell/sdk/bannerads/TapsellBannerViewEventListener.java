// Stand-in for the legacy Tapsell ad SDK's banner listener (ir.tapsell.sdk.bannerads).
package ir.tapsell.sdk.bannerads;

public interface TapsellBannerViewEventListener {
    void onNoAdAvailable();

    void onNoNetwork();

    void onError(String message);

    void onRequestFilled();

    void onHideBannerView();

    void onAdClicked();
}

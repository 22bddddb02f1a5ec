// Stand-in for the legacy Tapsell ad SDK's banner sizes (ir.tapsell.sdk.bannerads), in dp.
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50(320, 50),
    BANNER_320x100(320, 100),
    BANNER_250x250(250, 250),
    BANNER_300x250(300, 250),
    BANNER_468x60(468, 60),
    BANNER_728x90(728, 90),
    BANNER_160x600(160, 600),
    BANNER_320x90(320, 90),
    BANNER_300x50(300, 50);

    public final int width;
    public final int height;

    TapsellBannerType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

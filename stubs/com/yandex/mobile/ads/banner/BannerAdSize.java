// Stand-in for Yandex Mobile Ads' BannerAdSize, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Sizes in dp. */
public class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in gives sticky banners a 50 dp height. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, 50);
    }

    public static BannerAdSize fixedSize(Context context, int width, int height) {
        return new BannerAdSize(width, height);
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        // maxHeight becomes the exact height here; the SDK treats it as an upper bound for the
        // banner it serves.
        return new BannerAdSize(width, maxHeight);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}

// Stand-in for Yandex Mobile Ads' AdRequestError, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;
    private final String adUnitId;

    public AdRequestError(int code, String description, String adUnitId) {
        this.code = code;
        this.description = description;
        this.adUnitId = adUnitId;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }

    public String getAdUnitId() { return adUnitId; }
}

// Stand-in for Google Mobile Ads' AdapterResponseInfo, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final AdError adError;

    AdapterResponseInfo(AdError adError) {
        this.adError = adError;
    }

    /**
     * Fixed here; the SDK gives each adapter's source and latency.
     */
    public String getAdSourceName() { return "AdMob Network"; }

    public long getLatencyMillis() { return 0; }

    public AdError getAdError() { return adError; }
}

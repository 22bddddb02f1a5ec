// Stand-in for Google Mobile Ads' AdValue, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

public class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /** Precision codes: 0 unknown, 1 estimated, 2 publisher provided, 3 precise. */
    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }

    public String getCurrencyCode() { return currencyCode; }

    public long getValueMicros() { return valueMicros; }
}

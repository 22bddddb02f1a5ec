// Stand-in for Google Mobile Ads' AdError, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        // Drops domain, which the SDK's AdError returns from getDomain.
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}

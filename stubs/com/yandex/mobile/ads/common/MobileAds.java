// Stand-in for Yandex Mobile Ads' MobileAds (com.yandex.android:mobileads), not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    /** The last consents given, kept where tests and the start can read them. */
    public static Boolean userConsent;
    public static Boolean locationConsent;

    public static void initialize(Context context, InitializationListener listener) {
        StandInAd.post(listener::onInitializationCompleted);
    }

    /**
     * The switch does nothing here; the SDK turns its log output on or off.
     */
    public static void enableLogging(boolean enabled) {}

    public static void setUserConsent(boolean consent) { userConsent = consent; }

    public static void setLocationConsent(boolean consent) { locationConsent = consent; }
}

// Stand-in for Google UMP's UserMessagingPlatform, not the real SDK.
// Rule: a consent-info update succeeds on the main looper and marks consent as required until the form has been shown; the form shows only when required and then records consent as obtained.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is shown: REQUIRED turns straight to OBTAINED, whereas the SDK waits for the
        // user's choice.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                consentInformation.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
            }
            listener.onConsentFormDismissed(null);
        });
    }
}

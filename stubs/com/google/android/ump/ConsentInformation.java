// Stand-in for Google UMP's ConsentInformation, not the real SDK.
// Rule: a consent-info update succeeds on the main looper and marks consent as required until the form has been shown; the form shows only when required and then records consent as obtained.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** The SDK's consent status codes. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    int consentStatus = ConsentStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The update always succeeds and never calls onFailure, turning an unknown status into
        // REQUIRED; the SDK asks its server and may report NOT_REQUIRED or fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consentStatus == ConsentStatus.UNKNOWN) consentStatus = ConsentStatus.REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return consentStatus; }

    public void reset() { consentStatus = ConsentStatus.UNKNOWN; }
}

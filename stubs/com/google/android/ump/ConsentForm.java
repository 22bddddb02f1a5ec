// Stand-in for Google UMP's ConsentForm, not the real SDK.
// Rule: a consent-info update succeeds on the main looper and marks consent as required until the form has been shown; the form shows only when required and then records consent as obtained.
package com.google.android.ump;

/**
 * The SDK's ConsentForm also has show(activity, listener).
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

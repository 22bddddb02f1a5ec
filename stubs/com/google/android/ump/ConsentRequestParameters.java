// Stand-in for Google UMP's ConsentRequestParameters (com.google.android.ump), not the real SDK.
// Rule: a consent-info update succeeds on the main looper and marks consent as required until the form has been shown; the form shows only when required and then records consent as obtained.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * The flag is ignored here, while the SDK sends it with the request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

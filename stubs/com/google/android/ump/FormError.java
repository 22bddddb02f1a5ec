// Stand-in for Google UMP's FormError, not the real SDK.
// Rule: a consent-info update succeeds on the main looper and marks consent as required until the form has been shown; the form shows only when required and then records consent as obtained.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The code is dropped; the SDK's FormError also has getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}

// Stand-in for Google Mobile Ads' ResponseInfo, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public class ResponseInfo {
    private final List<AdapterResponseInfo> adapterResponses;

    /** One response from the AdMob network itself, with the error when it did not fill. */
    ResponseInfo(AdError error) {
        adapterResponses = Collections.singletonList(new AdapterResponseInfo(error));
    }

    /**
     * Only adapter responses are kept here; the SDK's ResponseInfo also has getResponseId and
     * getMediationAdapterClassName.
     */
    public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }
}

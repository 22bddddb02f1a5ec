package ads.request

import adtype.AdType
import ad.request.state.AdRequestParams

/**
 * This class picks NativeMediationRequest, which needs a Native waterfall entry.
 */
class NativeRequest(zoneId: String) : AdRequestParams(
    AdType.NATIVE,
    zoneId,
)

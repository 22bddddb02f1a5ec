/*
 * Caller-facing parameters for a native ad request in one zone.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdRequestParams

class NativeRequest(zoneId: String) : AdRequestParams(
    AdType.NATIVE,
    zoneId,
)

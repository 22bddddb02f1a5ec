/*
 * Caller-facing parameters for an interstitial ad request in one zone.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdRequestParams

class InterstitialRequest(zoneId: String) : AdRequestParams(
    AdType.INTERSTITIAL,
    zoneId,
)

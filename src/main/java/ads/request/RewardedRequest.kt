/*
 * Caller-facing parameters for a rewarded ad request in one zone.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdRequestParams

class RewardedRequest(zoneId: String) : AdRequestParams(
    AdType.REWARDED,
    zoneId,
)

/*
 * Caller-facing parameters for an app-open ad request in one zone.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdRequestParams

class AppOpenRequest(zoneId: String) : AdRequestParams(
    AdType.APP_OPEN,
    zoneId,
)

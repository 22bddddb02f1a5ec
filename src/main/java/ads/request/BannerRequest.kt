/*
 * Caller-facing banner request parameters that also carry the requested banner size.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdRequestParams

class BannerRequest(zoneId: String, val bannerSize: BannerSize) : AdRequestParams(
    AdType.BANNER,
    zoneId,
)

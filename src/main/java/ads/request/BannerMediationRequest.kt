/*
 * Network-level banner request carrying the ids, the network's zone and the caller's banner size.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdNetworkRequestBase

class BannerMediationRequest(mediationRequestIds: List<String>, zoneId: String, val bannerSize: BannerSize)
    : AdNetworkRequestBase(mediationRequestIds, AdType.BANNER, zoneId)

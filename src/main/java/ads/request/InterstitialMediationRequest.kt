/*
 * Network-level interstitial request carrying the sub request ids and the network's zone.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdNetworkRequestBase

class InterstitialMediationRequest(mediationRequestIds: List<String>, zoneId: String)
    : AdNetworkRequestBase(mediationRequestIds, AdType.INTERSTITIAL, zoneId)

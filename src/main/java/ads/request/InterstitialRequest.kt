package ads.request

import adtype.AdType
import ad.request.state.AdRequestParams

/**
 * This class picks InterstitialMediationRequest when AdRequestManager dispatches.
 */
class InterstitialRequest(zoneId: String) : AdRequestParams(
    AdType.INTERSTITIAL,
    zoneId,
)

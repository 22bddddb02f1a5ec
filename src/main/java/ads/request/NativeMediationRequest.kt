/*
 * Network-level native request carrying the ids and zone plus the video-only flag and native
 * options from the waterfall config.
 */
package ads.request

import ads.common.AdType
import ad.request.state.AdNetworkRequestBase
import ir.tapsell.mediation.adnetwork.AdOptions

class NativeMediationRequest(
    mediationRequestIds: List<String>,
    zoneId: String,
    private val videoEnabled: Boolean,
    private val options: AdOptions.Native,
) : AdNetworkRequestBase(mediationRequestIds, AdType.NATIVE, zoneId)

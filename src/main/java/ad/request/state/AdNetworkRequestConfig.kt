/*
 * Pairs an ad network kind with its list of string ids.
 */
package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

data class AdNetworkRequestConfig(
    val adNetwork: AdNetworkKind,
    val ids: List<String>,
)

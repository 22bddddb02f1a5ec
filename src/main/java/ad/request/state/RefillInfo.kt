/*
 * Holds the outcome of one fill request for a zone: the filling network and optional sub-network,
 * whether it filled, the per-network responses and the connection type.
 */
package ad.request.state

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType

data class RefillInfo(
    val requestId: String,
    val zoneId: String,
    val filledNetwork: AdNetworkType.AdNetworkKind,
    val filledSubNetwork: String?,
    val filled: Boolean,
    val response: List<AdNetworkFillResponse>,
    val connectionType: ConnectionType,
)

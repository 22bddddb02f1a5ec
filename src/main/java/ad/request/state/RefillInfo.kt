package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType

/**
 * Record of one fill attempt for a request and zone, including the raw response list.
 */
internal data class RefillInfo(
    val requestId: String,
    val zoneId: String,
    val filledNetwork: AdNetworkType.AdNetworkKind,
    val filledSubNetwork: String?,
    val filled: Boolean,
    val response: List<Any>,
    val connectionType: ConnectionType,
)

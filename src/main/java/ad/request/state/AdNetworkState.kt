/*
 * Pairs a network kind with its state, which starts as NoFillStatus.
 */
package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType

data class AdNetworkState(
    val name: AdNetworkType.AdNetworkKind,
    var state: AdNetworkAdapter = NoFillStatus
)

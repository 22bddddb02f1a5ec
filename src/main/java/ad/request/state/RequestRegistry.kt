package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

/**
 * Keeps grouped sub requests and the network each group was sent to, keyed by request id, next to the shared state holder.
 */
class RequestRegistry(
    val requestStateHolder: RequestStateHolder
) {
    val waterfallsById = mutableMapOf<String, SubNetworkList>()
    val selectedNetworks = mutableMapOf<String, AdNetworkKind>()
}

/*
 * Holds a RequestStateHolder and three mutable maps keyed by string ids. The maps start empty.
 */
package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

class RequestRegistry(
    val holder: RequestStateHolder
) {
    val waterfallsById = mutableMapOf<String, SubNetworkList>()
    val tasksById = mutableMapOf<String, Any>()
    val selectedNetworks = mutableMapOf<String, AdNetworkKind>()
}

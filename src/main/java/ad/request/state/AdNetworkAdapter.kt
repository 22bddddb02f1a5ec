package ad.request.state

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

/**
 * One network's status in a request's waterfall. adapterName carries the network's error text,
 * and requestFill turns the status into the network's report entry.
 */
interface AdNetworkAdapter {
    val adapterName: String?

    fun requestFill(name: AdNetworkKind): AdNetworkFillResponse
}

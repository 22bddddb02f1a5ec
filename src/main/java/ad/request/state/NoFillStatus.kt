/*
 * Waterfall state for a network that did not fill, whose response gets only the network name.
 */
package ad.request.state

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

object NoFillStatus : AdNetworkAdapter {
    override fun getErrorMessage(): String? = null

    override fun toFillResponse(name: AdNetworkKind): AdNetworkFillResponse {
        return AdNetworkFillResponse(name.name)
    }
}

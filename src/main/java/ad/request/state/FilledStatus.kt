/*
 * Waterfall state for a network that filled, keeping how long the fill took and the responses of
 * its sub-networks.
 */
package ad.request.state

import ads.request.FillState
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import time.Duration

data class FilledStatus(
    val duration: Duration,
    val subNetworksResponse: List<AdNetworkFillResponse>,
) : AdNetworkAdapter {
    /**
     * A fill carries no error, so the message is always null.
     */
    override fun getErrorMessage(): String? = null

    override fun toFillResponse(name: AdNetworkKind): AdNetworkFillResponse {
        return AdNetworkFillResponse(
            name.name,
            FillState.FILLED,
            duration,
            subNetworksResponse = subNetworksResponse)
    }

    override fun toString(): String =
        "Filled(duration=$duration, subNetworksResponse=$subNetworksResponse)"
}

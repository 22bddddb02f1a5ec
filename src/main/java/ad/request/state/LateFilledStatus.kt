/*
 * Waterfall state for a network whose fill arrived late, keeping the duration and the responses of
 * its sub-networks.
 */
package ad.request.state

import ads.request.FillState
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import time.Duration

data class LateFilledStatus(
    val duration: Duration,
    val subNetworksResponse: List<AdNetworkFillResponse>,
) : AdNetworkAdapter {
    override fun getErrorMessage(): String? = null

    /**
     * Has the same shape as the filled response except that the state is LATE_FILL, so readers can
     * tell the two apart.
     */
    override fun toFillResponse(name: AdNetworkKind): AdNetworkFillResponse {
        return AdNetworkFillResponse(
            name.name,
            FillState.LATE_FILL,
            duration,
            subNetworksResponse = subNetworksResponse
        )
    }

    override fun toString(): String =
        "LateFilled(duration=$duration, subNetworksResponse=$subNetworksResponse)"
}

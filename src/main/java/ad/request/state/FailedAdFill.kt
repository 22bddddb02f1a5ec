/*
 * Records a failed fill from one ad network: the error message, how long the attempt took, and its
 * sub-networks' responses. toFillResponse turns this into an AdNetworkFillResponse marked
 * FillState.FAILED, using the given network kind's name.
 */
package ad.request.state

import ads.request.FillState
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import time.Duration

internal data class FailedAdFill(
    val message: String,
    val duration: Duration,
    val subNetworksResponse: List<AdNetworkFillResponse>,
) : AdNetworkAdapter {

    override fun getErrorMessage(): String = message

    override fun toFillResponse(name: AdNetworkKind): AdNetworkFillResponse {
        return AdNetworkFillResponse(
            name.name,
            FillState.FAILED,
            duration,
            message,
            subNetworksResponse
        )
    }

    override fun toString(): String =
        "Failed(message=$message, duration=$duration, subNetworksResponse=$subNetworksResponse)"
}

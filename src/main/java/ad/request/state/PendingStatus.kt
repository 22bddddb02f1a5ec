package ad.request.state

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.core.internal.TapsellException
import time.Duration

/**
 * In-flight state since startTime. It must be resolved first, because toFillResponse always throws.
 */
data class PendingStatus(
    val startTime: Duration
) : AdNetworkAdapter {
    override fun getErrorMessage(): String? = null

    override fun toFillResponse(name: AdNetworkKind): AdNetworkFillResponse {
        throw TapsellException("Invalid PENDING state was found in request waterfall state")
    }

    override fun toString(): String = "Pending(startTime=$startTime)"
}

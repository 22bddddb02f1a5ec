/*
 * Outcome of one ad request: whether it filled and by which network and sub-network, its latency,
 * the per-network waterfall responses and any network errors.
 */
package ad.request.state

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import time.Duration

data class RequestResult(
    val staticInfo: RequestStaticInfo,
    val filled: Boolean,
    val filledNetwork: AdNetworkKind?,
    val filledSubNetwork: String?,
    val responseLatency: Duration,
    val waterfallResult: List<AdNetworkFillResponse>,
    val adNetworkErrors: Map<AdNetworkKind, String>
)

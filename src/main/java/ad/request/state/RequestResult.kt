package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import time.Duration

/**
 * Summary of one request run. The filled network and sub-network fields are nullable.
 */
data class RequestResult(
    val staticInfo: AdNetworkStaticInfo,
    val filled: Boolean,
    val filledNetwork: AdNetworkKind?,
    val filledSubNetwork: String?,
    val responseLatency: Duration,
    val waterfallResult: ArrayList<AdNetworkAdapter>,
    val adNetworkErrors: Map<AdNetworkKind, AdapterError>
)

package ir.tapsell.mediation.ad.request

import ads.request.FillState
import com.squareup.moshi.JsonClass
import time.Duration

/**
 * How one network (or one of its sub-networks) answered a request.
 */
@JsonClass(generateAdapter = true)
data class AdNetworkFillResponse(
    val name: String,
    val fillState: FillState = FillState.NOT_REQUESTED,
    val latency: Duration? = null,
    val message: String? = null,
    val subNetworksResponse: List<AdNetworkFillResponse> = emptyList(),
    val bidPrice: String? = null,
)

/*
 * Keeps the state of each ad request in maps keyed by the request id. registerRequest has to run
 * first: it creates the waterfall and the static info that createResult later reads. createResult
 * counts a request as filled only when fillInfos has an entry for its id. onFill, onLoad and
 * onFailure are signal channels that carry fill info, results and refill info.
 */
package ad.request.state

import ads.common.AdType
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.AdNetworkType
import signal.SignalChannel
import time.Duration
import time.DurationFactory

class RequestStateHolder {
    val requestInfos = mutableMapOf<String, RequestStaticInfo>()
    val waterfalls = mutableMapOf<String, RequestWaterfall>()
    val fillResponses = mutableMapOf<String, List<AdNetworkFillResponse>>()
    val selectedNetworks = mutableMapOf<String, AdNetworkType.AdNetworkKind>()
    val fillInfos = mutableMapOf<String, AdFillInfo>()

    var requestTimeout: Duration = DurationFactory.millis(-1)

    val onFill = SignalChannel<AdFillInfo>()
    val onLoad = SignalChannel<RequestResult>()
    val onFailure = SignalChannel<RefillInfo>()

    /**
     * Registering an id again replaces its waterfall and static info.
     */
    fun registerRequest(
        id: String,
        zoneId: String,
        adType: AdType,
        waterfallId: String,
        names: ArrayList<AdNetworkType.AdNetworkKind>,
        connectionType: ConnectionType,
        sdkConfigId: String
    ) {
        // Keeps the order of names. Each network starts as NoFillStatus, which means not requested
        // yet.
        val adNetworkStates = names.map { AdNetworkState(it) }
        val waterfall = RequestWaterfall(
            adNetworkStates = ArrayList(adNetworkStates)
        )
        waterfalls[id] = waterfall

        val staticInfo = RequestStaticInfo(
            id = id,
            zoneId = zoneId,
            type = adType,
            waterfallId = waterfallId,
            connectionType = connectionType,
            sdkConfigId = sdkConfigId
        )

        requestInfos[id] = staticInfo
    }

    fun createResult(
        requestId: String,
        requestInfo: RequestStaticInfo,
        requestWaterfall: RequestWaterfall
    ): RequestResult {
        // Gives one fill response for each network, in waterfall order, built from that network's
        // current state.
        val fillResponses = requestWaterfall.adNetworkStates.map { it.state.toFillResponse(it.name) }

        val requestFillInfo = fillInfos[requestId]
        // When the request is filled, the latency is requestTimeout and the error map is empty.
        if (requestFillInfo != null) {
            return RequestResult(
                staticInfo = requestInfo,
                filled = true,
                filledNetwork = requestFillInfo.adNetwork,
                filledSubNetwork = requestFillInfo.bidPrice,
                responseLatency = requestTimeout,
                waterfallResult = fillResponses,
                adNetworkErrors = emptyMap()
            )
        }

        // When the request is not filled, the latency is the sum of the known network latencies,
        // and a missing latency counts as zero. For example, 120 ms, none and 300 ms give 420 ms.
        val responseSum = fillResponses.fold(0L) { acc: Long, fillResponse: AdNetworkFillResponse -> acc + (fillResponse.latency?.toMillis() ?: 0L) }

        val requestDuration = DurationFactory.millis(responseSum)
        // Goes through the networks in AdNetworkOrder. A network is added only if it is in this
        // waterfall and its state has an error message. The values that map returns are discarded;
        // only the put calls build the result.
        val unFilledNetworks = buildMap<AdNetworkType.AdNetworkKind, String> {
            AdNetworkOrder
                .adNetworks
                .map { adNetworkKind ->
                    val networkState = requestWaterfall.findState(adNetworkKind)
                    val errorMessage = networkState?.state?.errorMessage
                    if (networkState != null && errorMessage != null) {
                        put(adNetworkKind, errorMessage)
                    } else {
                        null
                    }
                }
        }

        return RequestResult(
            staticInfo = requestInfo,
            filled = false,
            filledNetwork = null,
            filledSubNetwork = null,
            responseLatency = requestDuration,
            waterfallResult = fillResponses,
            adNetworkErrors = unFilledNetworks
        )
    }
}

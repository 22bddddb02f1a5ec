/*
 * Concrete callback for one ad network within a request, carrying the network item, its ad config,
 * the request params and an optional activity. The base success path reads these through a cast to
 * this type. On error it moves this network's waterfall entry from pending to failed and publishes
 * a load result once the waterfall is exhausted; a final status is only logged, and an already
 * filled network is reported as a refill with filled = false. Then, if this network is the one
 * selected for the request's identifier, the request is dispatched again through the manager.
 */
package ad.request.state

import ads.request.AdRequestManager
import ads.request.FillState
import android.app.Activity
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.ad.request.state.InvalidRequestStateError
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig
import logging.Logger
import time.Duration
import time.DurationFactory

internal class SingleAdNetworkCallback(
    mediator: AdRequestManager,
    val adNetworkItem: AdNetworkRequestConfig,
    val adConfig: AdNetworkAdConfig,
    val requestParams: AdRequestParams,
    val activity: Activity?,
    ids: List<String>,
    timeout: Duration
) : BaseAdNetworkCallback(ids, timeout) {

    /**
     * Exposed as a property so the base class can reach requestRegistry after its cast.
     */
    val mediator: AdRequestManager = mediator

    override fun handleRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>) {
        val requestRegistry = mediator.requestRegistry
        val adNetwork = adNetworkItem.adNetwork
        // Inside this block, waterfalls, requestInfos, onFailure, onLoad and createResult all
        // resolve against the registry's holder.
        with(requestRegistry.holder) {
            val waterfall = waterfalls[id]
            if (waterfall != null) {
                val internalState = waterfall.findState(adNetwork)
                if (internalState != null) {
                    when (val networkStatus = internalState.state) {
                        is NoFillStatus,
                        is LateFilledStatus -> {
                            Logger.instance.error(
                                LogTags.mediatorTag,
                                LogTags.requestTag,
                                "Request error was triggered for an adNetwork with an invalid status",
                                "Id" to id,
                                "AdNetwork" to adNetwork,
                                "State" to networkStatus::class.simpleName
                            )
                        }

                        is FailedAdFill -> {
                            Logger.instance.warn(
                                LogTags.mediatorTag,
                                LogTags.requestTag,
                                "Request error was triggered for an adNetwork with 'FAILED' status",
                                "Id" to id,
                                "AdNetwork" to adNetwork
                            )
                        }

                        is FilledStatus -> {
                            // A missing request info throws here, which also skips the re-dispatch
                            // below and the base class's pendingIds removal.
                            val info = requestInfos[id]
                                ?: throw InvalidRequestStateError("No request info was found for the provided id")
                            onFailure.publish(
                                RefillInfo(
                                    requestId = id,
                                    zoneId = info.zoneId,
                                    filledNetwork = adNetwork,
                                    filledSubNetwork = subNetworksResponse.find { it.fillState == FillState.FILLED }?.bidPrice,
                                    filled = false,
                                    response = subNetworksResponse,
                                    connectionType = info.connectionType
                                )
                            )
                        }

                        is PendingStatus -> {
                            if (internalState.state is PendingStatus) {
                                // errorTime is the time since this network's pending state
                                // started, e.g. 3 s for an error arriving 3 s after the request
                                // began.
                                val errorTime = DurationFactory.now().minus((internalState.state as PendingStatus).startTime)
                                // The failed state keeps the message and sub-network responses
                                // along with the elapsed time.
                                internalState.state = FailedAdFill(errorMessage, errorTime, subNetworksResponse)
                            }
                            // Unlike the success path, request info is only looked up here, when a
                            // load result is about to be published.
                            if (waterfall.isExhausted()) {
                                val requestInfo = requestInfos[id]
                                    ?: throw InvalidRequestStateError("No request info was found for the provided id")
                                onLoad.publish(createResult(id, requestInfo, waterfall))
                            }
                        }
                    }
                }
            }
        }

        // The group's entry is checked first, and the request's own entry only when that is null.
        val adNetworkKind = with(mediator.requestRegistry) {
            // The same identifier keys both maps; the holder's map is the fallback.
            val identifier = requestParams.identifier
            selectedNetworks[identifier] ?: holder.selectedNetworks[identifier]
        }

        // When a different network is selected for this identifier, nothing is dispatched.
        if (adNetworkKind == adNetworkItem.adNetwork) {
            // This runs even when the waterfall update above was skipped because the waterfall or
            // this network's entry was missing.
            mediator.dispatchRequest(requestParams, activity)
        }
    }

}

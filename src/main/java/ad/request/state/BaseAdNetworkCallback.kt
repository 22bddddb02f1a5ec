/*
 * Base listener for one ad network's results across a set of request ids. It copies the ids into
 * pendingIds, schedules a timeout for the group at construction, and sends each success or error
 * into the shared request state held by the registry. On success it finds the waterfall for the
 * id, locates this network's entry and moves it from pending to filled, or to late-filled once the
 * waterfall is exhausted, publishing fill, refill and load events. Errors go to the subclass
 * through handleRequestError. An id listed in handledIds makes both result callbacks return
 * without effect.
 */
package ad.request.state

import ads.request.AdRequestListener
import ads.request.FillState
import app.core.support.ExecutorUtils.scheduleDelayed
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.ad.request.state.InvalidRequestStateError
import logging.Logger
import time.Duration
import time.DurationFactory

abstract class BaseAdNetworkCallback(ids: List<String>, timeout: Duration) : AdRequestListener {

    /**
     * toMutableList makes a new list, so removing ids here leaves the caller's list unchanged.
     */
    val pendingIds: MutableList<String> = ids.toMutableList()
    val handledIds = ArrayList<String>()

    init {
        // The timeout is scheduled during construction, before any result can arrive, and the
        // handler is given this callback itself.
        scheduleDelayed(timeout, ZoneTimeoutHandler(this))
    }

    final override fun onRequestSuccess(id: String, subNetworksResponse: List<AdNetworkFillResponse>) {
        if (!handledIds.contains(id)) {
            // The success path needs the mediator, network item and config of
            // SingleAdNetworkCallback; any other subclass would throw ClassCastException here.
            val callback = this as SingleAdNetworkCallback
            val requestRegistry = callback.mediator.requestRegistry
            val adNetwork = callback.adNetworkItem.adNetwork
            val adOptions = callback.adConfig.options
            val stateHolder = requestRegistry.holder
            // When the waterfall or this network's entry is missing, no state changes, but the id
            // is still removed from pendingIds below.
            val waterfall = stateHolder.waterfalls[id]
            if (waterfall != null) {
                val internalState = waterfall.findState(adNetwork)
                if (internalState != null) {
                    val networkStatus = internalState.state
                    when (networkStatus) {
                        is NoFillStatus, is LateFilledStatus -> {
                            Logger.instance.error(
                                LogTags.mediatorTag,
                                LogTags.requestTag,
                                "Request success was triggered for an adNetwork with an invalid status",
                                "Id" to id,
                                "AdNetwork" to adNetwork,
                                "State" to networkStatus::class.simpleName
                            )
                        }

                        is FailedAdFill -> {
                            Logger.instance.warn(
                                LogTags.mediatorTag,
                                LogTags.requestTag,
                                "Request success was triggered for an adNetwork with 'FAILED' status",
                                "Id" to id,
                                "AdNetwork" to adNetwork
                            )
                        }

                        is FilledStatus -> {
                            // A second success for an already filled network is published on
                            // onFailure as RefillInfo with filled = true. A missing request info
                            // throws, which also skips the pendingIds removal.
                            val requestInfo = stateHolder.requestInfos[id]
                                ?: throw InvalidRequestStateError(
                                    "No request info was found for the provided id"
                                )
                            stateHolder.onFailure.publish(
                                RefillInfo(
                                    requestId = id,
                                    zoneId = requestInfo.zoneId,
                                    filledNetwork = adNetwork,
                                    filledSubNetwork = subNetworksResponse
                                        .find { it.fillState == FillState.FILLED }
                                        ?.bidPrice,
                                    filled = true,
                                    response = subNetworksResponse,
                                    connectionType = requestInfo.connectionType
                                )
                            )
                        }

                        is PendingStatus -> {
                            val requestInfo = stateHolder.requestInfos[id]
                                ?: throw InvalidRequestStateError(
                                    "No request info was found for the provided id"
                                )
                            // The first fill wins: only while the waterfall is not exhausted does
                            // this network become the fill; afterwards it is recorded as
                            // late-filled.
                            if (!waterfall.exhausted) {
                                if (internalState.state !is PendingStatus) {
                                    throw InvalidRequestStateError(
                                        "Invalid ${internalState.state} state was found in request waterfall. Expected: PENDING"
                                    )
                                }
                                // fillTime is the time from when this network's pending state
                                // started to now, e.g. 2 s when the request began 2 s ago.
                                val fillTime = DurationFactory.now().minus((internalState.state as PendingStatus).startTime)
                                internalState.state = FilledStatus(fillTime, subNetworksResponse)
                                // Marking the waterfall exhausted makes a later success from
                                // another network in this waterfall take the late-fill branch.
                                waterfall.exhausted = true
                                // Total time from waterfall creation to this fill.
                                stateHolder.requestTimeout = DurationFactory.now().minus(waterfall.createdAt)
                                val adFillInfo = AdFillInfo(
                                    requestId = id,
                                    zoneId = requestInfo.zoneId,
                                    waterfallId = requestInfo.waterfallId,
                                    adType = requestInfo.type,
                                    adNetwork = adNetwork,
                                    adNetworkZoneId = callback.adConfig.zoneId,
                                    bidPrice = subNetworksResponse.find { it.fillState == FillState.FILLED }?.bidPrice,
                                    fillingDuration = fillTime,
                                    connectionType = requestInfo.connectionType,
                                    adOptions = adOptions
                                )
                                // onFill listeners run before fillInfos[id] is stored, so they
                                // cannot read this fill from fillInfos yet.
                                stateHolder.onFill.publish(adFillInfo)
                                stateHolder.fillInfos[id] = adFillInfo
                            } else if (internalState.state is PendingStatus) {
                                val fillTime = DurationFactory.now().minus((internalState.state as PendingStatus).startTime)
                                internalState.state = LateFilledStatus(fillTime, subNetworksResponse)
                            }
                            // The load result is published whenever isExhausted() is true after
                            // this update, on both the fill and the late-fill paths.
                            if (waterfall.isExhausted()) {
                                stateHolder.onLoad.publish(stateHolder.createResult(id, requestInfo, waterfall))
                            }
                        }
                    }
                }
            }
            // Reached for each id not in handledIds, whether or not any state was changed above.
            this.pendingIds.remove(id)
        }
    }

    final override fun onRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>) {
        if (!handledIds.contains(id)) {
            // The subclass handles the error first; the id leaves pendingIds only if that returns
            // without throwing.
            handleRequestError(id, errorMessage, subNetworksResponse)
            this.pendingIds.remove(id)
        }
    }

    /**
     * Called only for ids not in handledIds, and before the id is removed from pendingIds.
     */
    abstract fun handleRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>)
}

/*
 * Runs an ad request through a mediation waterfall. requestAd checks SDK status and the internal
 * params, posts a consent init action and queues a waterfall lookup. When a waterfall arrives,
 * onWaterfallReceived stores it, registers one request state (or one per sub request when count is
 * above 1) and maps each id to the caller's listener. dispatchRequest then picks the next ad
 * network, and dispatchAdRequest builds a request for that ad type and hands it to the network's
 * adapter. The fill and load handlers, SingleAdNetworkCallback and ShowAdAction all receive this
 * manager.
 */
package ads.request

import ad.request.state.AdNetworkRegistry
import ad.request.state.AdNetworkRequestConfig
import ad.request.state.AdRequestParams
import ad.request.state.AvailableResult
import ad.request.state.FillInfoHandler
import ad.request.state.InactiveAppFailureAction
import ad.request.state.InvalidParamsFailureAction
import ad.request.state.NetworkTypeResolver
import ad.request.state.RequestRegistry
import ad.request.state.RequestResultHandler
import ad.request.state.ScheduleInitAction
import ad.request.state.ShowAdAction
import ad.request.state.SingleAdNetworkCallback
import ad.request.state.SubNetworkList
import ad.request.state.SubRequestState
import ad.request.state.UserConsentCourier
import ad.request.state.WaterfallDependencies
import ad.request.state.WaterfallListener
import ad.request.state.WaterfallLookupTask
import app.core.support.ExecutorUtils
import app.core.support.SdkConfig
import common.IdFactory
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.ad.request.state.InactiveAppStatusError
import ir.tapsell.mediation.ad.request.state.InvalidRequestParamsError
import ir.tapsell.mediation.ad.request.state.InvalidRequestStateError
import ir.tapsell.mediation.ad.waterfall.Waterfall
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig
import ir.tapsell.mediation.core.clientId
import ir.tapsell.mediation.core.sdkStatus
import ir.tapsell.mediation.core.internal.TapsellException
import android.app.Activity
import logging.Logger

class AdRequestManager(
    val waterfallDependencies: WaterfallDependencies,
    val requestRegistry: RequestRegistry,
    val adNetworkRegistry: AdNetworkRegistry,
    val networkInfoHelper: NetworkTypeResolver,
    val userConsentCourier: UserConsentCourier,
    val config: SdkConfig,
) {

    /**
     * Maps each request or sub request id to the caller's callback; every sub id generated for a
     * multi-count request points at the same listener.
     */
    val listeners = mutableMapOf<String, AdRequestCallback>()

    /**
     * Keyed by the outer request identifier, never by sub ids; dispatchAdRequest throws if the
     * entry is missing.
     */
    val waterfalls = mutableMapOf<String, Waterfall>()

    /**
     * Each handler is built with this manager and subscribed to the fill or load event of the
     * registry's holder.
     */
    init {
        requestRegistry.holder.onFill.subscribe(FillInfoHandler(this@AdRequestManager))
        requestRegistry.holder.onLoad.subscribe(RequestResultHandler(this@AdRequestManager))
    }

    private fun onWaterfallReceived(
        params: AdRequestParams, count: Int, activity: Activity?,
        listener: AdRequestCallback, waterfall: Waterfall,
    ) {
        // Stored before any dispatch, because dispatchAdRequest reads it back to find the network
        // config.
        waterfalls.put(params.identifier, waterfall)
        // Ad networks in waterfall order; every registered state below gets this same list.
        val adNetworks = ArrayList(waterfall.adNetworkConfigs.map { it.adNetwork })
        val connection = networkInfoHelper.networkType
        val sdkConfigId = clientId(config)
        // create a sub request for each sub count
        val requestIds = if (count == 1) {
            // With count 1 the request identifier itself is the registry id, and no sub request
            // grouping is made.
            requestRegistry.holder.registerRequest(
                params.identifier,
                params.zoneId,
                params.adType,
                waterfall.waterfallId,
                adNetworks,
                connection,
                sdkConfigId,
            )
            listOf(params.identifier)
        } else {
            // Only a count of zero or below reaches this throw. For example, count 3 passes and
            // produces three fresh ids, each registered with the same waterfall.
            if (count < 2) {
                throw TapsellException("Invalid request count was provided: $count")
            }
            (1..count).map { IdFactory.instance.nextId() }.also { subRequestIds ->
                subRequestIds.forEach { subRequestId ->
                    requestRegistry.holder.registerRequest(
                        subRequestId,
                        params.zoneId,
                        params.adType,
                        waterfall.waterfallId,
                        adNetworks,
                        connection,
                        sdkConfigId,
                    )
                }
                // Groups the sub requests under the outer identifier, reading each sub id's state
                // back from holder.waterfalls right after registration; a missing state throws
                // InvalidRequestStateError.
                requestRegistry.waterfallsById.put(
                    params.identifier,
                    SubNetworkList(subRequestIds.map { subRequestId ->
                        SubRequestState(
                            subRequestId,
                            requestRegistry.holder.waterfalls[subRequestId]
                                ?: throw InvalidRequestStateError("Could not find a sub request's state."),
                        )
                    }),
                )
            }
        }
        requestIds.forEach { id ->
            listeners[id] = listener
        }
        dispatchRequest(params, activity)
    }

    /**
     * Picks the next ad network for a request and dispatches it, returning quietly when nothing is
     * left to request. For a grouped request, every unfilled sub request must report the same next
     * network, and one request covers them all. For example, with sub ids A, B and C, where A is
     * completed and B and C are both next on network X, the result is one config for X with ids
     * [B, C]. Two different next networks throw. If all sub requests are completed, or their
     * shared next network is null, the holder's state under the identifier is used instead.
     */
    fun dispatchRequest(params: AdRequestParams, activity: Activity?) {
        val requestId = params.identifier
        // sub requests that are not filled yet must all be waiting for the same ad network
        val subRequestConfig = requestRegistry.waterfallsById[requestId]?.let { subNetworkList ->
            subNetworkList.subRequests.filter { !it.state.isCompleted }
                .takeIf { it.isNotEmpty() }
                ?.let { unfilled ->
                    val states = unfilled.map { it.state.nextAdNetwork() }.distinct().takeIf { it.size == 1 }
                        ?: throw InvalidRequestStateError("Different states were found for unfilled sub requests.")
                    // When the shared next network is null, this yields no config, so control
                    // falls through to the holder lookup below.
                    states[0]?.let { adNetwork -> AdNetworkRequestConfig(adNetwork, unfilled.map { it.id }) }
                }
                ?.also { requestRegistry.selectedNetworks[requestId] = it.adNetwork }
        }
        val networkRequestConfig = subRequestConfig ?: run {
            val holder = requestRegistry.holder
            val state = holder.waterfalls[requestId]
            // An absent or completed state gives null, which ends dispatch through the return
            // below.
            val adNetwork = state?.takeIf { !it.isCompleted }?.nextAdNetwork()
            // For single requests, the choice is recorded in the holder's selectedNetworks
            // instead.
            adNetwork?.also { holder.selectedNetworks[requestId] = it }
                ?.let { AdNetworkRequestConfig(it, listOf(requestId)) }
        } ?: return
        dispatchAdRequest(params, networkRequestConfig, activity)
    }

    /**
     * Builds the request for the chosen network and ids, loads it through the adapter found in the
     * registry, then schedules ShowAdAction after the config's gap time.
     */
    private fun dispatchAdRequest(
        request: AdRequestParams,
        networkRequestConfig: AdNetworkRequestConfig,
        activity: Activity?,
    ) {
        val adNetwork = networkRequestConfig.adNetwork
        val ids = networkRequestConfig.ids
        val waterfall = waterfalls[request.identifier]
            ?: throw InvalidRequestStateError("No waterfall was found in memory for the on-going request.")
        // The first waterfall config whose network matches is used; no match throws.
        val adConfig = waterfall.adNetworkConfigs.find {
            it.adNetwork == adNetwork
        } ?: throw TapsellException("No config was available in waterfall for requested adNetwork")
        val adRequest = when (request) {
            is RewardedRequest -> RewardedMediationRequest(ids, adConfig.zoneId)
            is InterstitialRequest -> InterstitialMediationRequest(ids, adConfig.zoneId)
            is AppOpenRequest -> AppOpenMediationRequest(ids, adConfig.zoneId)
            is NativeRequest -> {
                // Cast of the config to its Native variant; a config of another variant makes this
                // cast throw.
                adConfig as AdNetworkAdConfig.Native
                NativeMediationRequest(
                    ids,
                    adConfig.zoneId,
                    adConfig.nativeVideoOnly,
                    adConfig.options,
                )
            }
            is BannerRequest -> BannerMediationRequest(ids, adConfig.zoneId, request.bannerSize)
            else -> throw NoWhenBranchMatchedException()
        }
        // One callback serves every id in this dispatch and is given the config's timeout.
        val callback = SingleAdNetworkCallback(
            this@AdRequestManager,
            networkRequestConfig,
            adConfig,
            request,
            activity,
            ids,
            adConfig.timeout,
        )
        // The adapter is looked up by both the network and the ad type.
        when (val result = adNetworkRegistry.findAdapter(
            adNetwork,
            adRequest.adType,
        )) {
            is AvailableResult -> {
                Logger.instance.debug(
                    LogTags.mediatorTag,
                    LogTags.requestTag,
                    "Requesting an adNetwork for ${adRequest.adType} ad",
                    "AdNetwork" to adNetwork,
                    "Count" to adRequest.items.size,
                    "AdNetworkZone" to adRequest.zoneId,
                )
                result.adapter.load(adRequest, activity, callback)
            }
            else -> {
                // Without an available adapter, each id gets an error carrying the lookup's
                // message and an empty list.
                adRequest.items.forEach { requestId ->
                    callback.onRequestError(requestId, result.message, emptyList())
                }
            }
        }
        // Scheduled whether or not an adapter was found or the load has finished.
        ExecutorUtils.scheduleDelayed(
            adConfig.gapTime, ShowAdAction(
                requestManager = this@AdRequestManager,
                params = request,
                activity = activity,
            )
        )
    }

    /**
     * Entry point for a new request. Both the inactive-SDK failure and the bad-params failure
     * notify the listener on the serial executor and also throw to the caller. count is not
     * checked until the waterfall arrives.
     */
    fun requestAd(
        request: AdRequestParams,
        activity: Activity?,
        internal: Map<String, String>?,
        listener: AdRequestCallback,
        count: Int,
    ) {
        Logger.instance.info(
            LogTags.mediatorTag, LogTags.requestTag, "New ad request was received",
            "Type" to request.adType, "Zone" to request.zoneId, "Count" to count
        )
        // When the SDK status is disabled, InactiveAppFailureAction is queued for the listener
        // before the throw.
        if (sdkStatus(config).isDisabled()) {
            ExecutorUtils.executeSerially(InactiveAppFailureAction(listener))
            throw InactiveAppStatusError.INSTANCE
        }
        // A null map skips this check. A given map must be non-empty, and every key and value must
        // be non-null, with each value at least 30 characters long; for example, a single value of
        // length 29 fails. The `or` evaluates both sides.
        if (internal != null && (internal.isEmpty() or internal.any {
                it.key == null || it.value == null
                        || (it.value?.length?.let { it < 30 } ?: false)
            })) {
            ExecutorUtils.executeSerially(InvalidParamsFailureAction(listener))
            throw InvalidRequestParamsError()
        }
        // The consent init is posted on the courier's executor before the lookup is queued.
        userConsentCourier.executor.post(ScheduleInitAction(userConsentCourier, activity))
        // The lookup is passed to actionQueue.onComplete. Success calls onWaterfallReceived with
        // the original arguments; failure sends the message to listener.onRequestFailed on the
        // serial executor.
        waterfallDependencies.mediatorLifecycle.actionQueue.onComplete(
            WaterfallLookupTask(
                waterfallDependencies,
                request.zoneId,
                request.identifier,
                internal,
                object : WaterfallListener {
                    override fun onWaterfall(waterfall: Waterfall) =
                        onWaterfallReceived(request, count, activity, listener, waterfall)

                    override fun onFailure(message: String) =
                        ExecutorUtils.executeSerially { listener.onRequestFailed(message) }
                },
            )
        )
    }
}

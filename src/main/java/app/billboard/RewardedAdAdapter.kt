/*
 * Adapts billboard rewarded ads to the mediation interface. Loading passes the zone id to
 * LoadCourier with a RewardedLoadListener that fills adIdsByMediationId. Showing maps the
 * mediation id back to a billboard id and then, on the serial executor, checks readiness, attaches
 * the listener, and registers show and close callbacks with the state notifier. Only after that
 * does it ask ShowCourier to show the ad in the activity.
 */
package app.billboard

import android.app.Activity
import billboard.show.ShowCourier
import app.adapter.AdShowListeners.RewardedAdListener
import app.adapter.RewardedAdapter
import app.core.support.ExecutorUtils.executeNow
import app.core.support.ExecutorUtils.executeSerially
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.billboard.ad.load.AdRequest

/**
 * [RewardedAdapter] implementation for Billboard Network.
 */
internal class RewardedAdAdapter(
    loadCourier: LoadCourier,
    showCourier: ShowCourier,
    listenerNotifier: AdStateListenerNotifier
) : RewardedAdapter() {

    val loadCourier: LoadCourier = loadCourier
    val showCourier: ShowCourier = showCourier
    val listenerNotifier: AdStateListenerNotifier = listenerNotifier
    // Map from mediation adId to our billboard adId
    val adIdsByMediationId = mutableMapOf<String, String>()

    override fun loadRewarded(
        request: RewardedMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        loadCourier.loadAds(
            request = AdRequest.Rewarded(request.zoneId),
            mediationIds = request.items,
            listener = RewardedLoadListener(this, listener)
        )
    }

    override fun showRewarded(
        id: String,
        options: AdOptions.RewardedOptions?,
        activity: Activity,
        listener: RewardedAdListener
    ) {
        // The mapping is never removed here, so repeated shows of one id pass this lookup and
        // depend on isReady.
        val adId = adIdsByMediationId[id]
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id)
        executeSerially {
            if (showCourier.isReady(adId)) {
                listenerNotifier.attachListener(adId, listener)
                // A single ReportAdStateTask instance serves both as the on-show callback and
                // inside PostCloseTask.
                val stateReport = ReportAdStateTask(listenerNotifier, adId, listener)
                listenerNotifier.stateNotifier.setOnShow(
                    adId,
                    stateReport
                )
                listenerNotifier.stateNotifier.setOnClose(
                    adId,
                    PostCloseTask(listener, stateReport)
                )
                // The callbacks are registered first so they are already in place when the show
                // starts.
                showCourier.show(adId, activity)
            } else {
                executeNow {
                    listener.onFailed("Internal Error: No ad was found with the provided id.")
                }
            }
        }
    }
}

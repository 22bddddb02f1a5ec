/*
 * Loads and shows interstitial billboard ads for the mediation layer. Loading goes through
 * LoadCourier, and each successful load records the ad id under its mediation request id in idMap.
 * Showing looks that ad id up, so a load must succeed before its show. On show, the listeners are
 * attached and a close handler is set that works out a CompletionState from the presenter
 * factory's ad data. Only then is the show courier asked to display the ad.
 */
package app.billboard

import android.app.Activity
import ads.request.InterstitialMediationRequest
import ads.request.AdRequestListener
import ads.completion.CompletionState
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.billboard.ad.load.AdRequest
import billboard.show.ShowCourier
import java.util.LinkedHashMap

internal class InterstitialAdapter(
    private val loadCourier: LoadCourier,
    private val showCourier: ShowCourier,
    private val listenerNotifier: AdStateListenerNotifier,
) : app.adapter.InterstitialAdapter() {

    /**
     * Maps mediation request id to ad id. Entries are added on load success and never removed
     * here, and a repeated mediation id overwrites the earlier ad id.
     */
    private val idMap = LinkedHashMap<String, String>()

    override fun loadInterstitial(
        request: InterstitialMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        // A failed load only passes the message on and records nothing in idMap, so a later show
        // for that id throws.
        loadCourier.loadAds(AdRequest.Interstitial(request.zoneId), request.items, object : AdIdListener {
            override fun onAdLoaded(mediationRequestId: String, adId: String) {
                idMap[mediationRequestId] = adId
                listener.onRequestSuccess(mediationRequestId, emptyList())
            }

            override fun onAdLoadFailed(mediationRequestId: String, message: String) {
                listener.onRequestError(mediationRequestId, message, emptyList())
            }
        })
    }

    override fun showInterstitial(
        id: String,
        options: AdOptions.InterstitialOptions?,
        activity: Activity,
        listener: AdShowListeners.InterstitialAdListener
    ) {
        // An id that never loaded successfully throws here synchronously, before any serial work
        // is queued, instead of reaching the listener.
        val adId = idMap[id] ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id)
        ExecutorUtils.executeSerially {
            if (showCourier.isReady(adId)) {
                listenerNotifier.attachListener(adId, listener)
                listenerNotifier.stateNotifier.setOnShow(adId) {
                    // An ad that the presenter factory cannot find also gives UNKNOWN. When pages
                    // are present, isComplete true gives COMPLETED and false gives SKIPPED.
                    val adState =
                        listenerNotifier.onboardAdsHolder.findAd(adId)
                            ?.let { adData ->
                                when {
                                    // The empty check must stay first: an ad with no pages is
                                    // UNKNOWN even if marked complete.
                                    adData.ad.pages.isEmpty() -> CompletionState.UNKNOWN
                                    adData.ad.isComplete -> CompletionState.COMPLETED
                                    else -> CompletionState.SKIPPED
                                }
                            }
                            ?: CompletionState.UNKNOWN
                    ExecutorUtils.executeNow {
                        listener.onAdClosed(adState)
                    }
                }
                showCourier.show(adId, activity)
            } else {
                // A known id whose ad is not ready is reported through onFailed instead of
                // throwing.
                ExecutorUtils.executeNow {
                    listener.onFailed("Internal Error: No ad was found with the provided id.")
                }
            }
        }
    }

}

package app.billboard

import android.app.Activity
import billboard.show.ShowCourier
import ads.banner.AdContainer
import app.adapter.AdShowListeners.BannerAdListener
import app.adapter.AdOperation
import app.adapter.BannerAdapter
import app.core.support.ExecutorUtils.executeNow
import app.core.support.ExecutorUtils.executeSerially
import ads.request.BannerMediationRequest
import ads.request.AdRequestListener
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.billboard.ad.load.AdRequest

/**
 * [BannerAdapter] implementation for Billboard Network.
 */
internal class BannerAdAdapter(
    loadCourier: LoadCourier,
    showCourier: ShowCourier,
    listenerNotifier: AdStateListenerNotifier
) : BannerAdapter() {

    val loadCourier: LoadCourier = loadCourier
    val showCourier: ShowCourier = showCourier
    val listenerNotifier: AdStateListenerNotifier = listenerNotifier
    // Map from mediation adId to our billboard adId
    val adIdsByMediationId = mutableMapOf<String, String>()
    // Map from mediation adId to AdView container to be removed on destroy()
    val containersByAdId = mutableMapOf<String, AdContainer>()

    /**
     * The mapping is removed first, so destroying an unknown or already destroyed id throws before
     * anything is queued.
     */
    override fun destroyBanner(id: String) {
        // Get our billboard adId using the mediation id
        val adId = adIdsByMediationId.remove(id)
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id, AdOperation.DESTROY)

        // Queued in order: the ad is destroyed before its container's views are removed.
        executeSerially {
            showCourier.destroy(adId)
        }
        // A container is recorded only after a successful attach, so otherwise only the ad is
        // destroyed. Looked up on the serial queue, after an attach queued before this call.
        executeSerially {
            containersByAdId.remove(id)?.removeAllViews()
        }
    }

    override fun loadBanner(
        request: BannerMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        loadCourier.loadAds(
            request = AdRequest.Banner(request.zoneId, request.bannerSize),
            mediationIds = request.items,
            listener = BannerLoadListener(this, listener)
        )

    }

    override fun showBanner(
        id: String,
        container: AdContainer,
        options: AdOptions.BannerOptions?,
        activity: Activity,
        listener: BannerAdListener
    ) {
        // Lookup happens before queueing, so an unknown id throws to the caller while a failed
        // attach reaches the listener.
        val adId = adIdsByMediationId[id]
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id)
        executeSerially {
            if (showCourier.attach(adId, container)) {
                listenerNotifier.attachListener(adId, listener)
                // Stored only on success, so destroyBanner clears only containers that received
                // this ad.
                // Keep the container to remove views on destroy()
                containersByAdId[id] = container
            } else {
                executeNow {
                    listener.onFailed(
                        "Internal Error: No ad was found with the provided id."
                    )
                }
            }
        }
    }
}

/*
 * Adapts billboard native ads to the mediation native interface. Loading hands the zone id and
 * request items to LoadCourier. Showing maps a mediation id to a billboard ad id and then, on the
 * serial executor, reads the ad from adsHolder, stores its first-page content for
 * NativeAdPresenter, registers it with the onboard holder and state notifier, and attaches the
 * listener. Destroy drops the mapping and queues ad and container cleanup.
 */
package app.billboard

import android.app.Activity
import billboard.model.Ad
import ad.element.ImageElement
import ads.nativead.NativeAdContainer
import app.adapter.AdShowListeners.NativeAdListener
import app.adapter.AdOperation
import app.adapter.NativeAdapter
import app.core.support.ExecutorUtils.executeNow
import app.core.support.ExecutorUtils.executeSerially
import ads.request.AdRequestListener
import ads.request.NativeMediationRequest
import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdContent
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.billboard.ad.load.AdRequest

/**
 * [NativeAdapter] implementation for Billboard Network.
 */
internal class NativeAdAdapter(
    dependencies: BillboardDependencies,
    listenerNotifier: AdStateListenerNotifier,
    loadCourier: LoadCourier
) : NativeAdapter() {

    val dependencies: BillboardDependencies = dependencies
    val listenerNotifier: AdStateListenerNotifier = listenerNotifier
    val loadCourier: LoadCourier = loadCourier
    // Map from mediation adId to our billboard adId
    val adIdsByMediationId = mutableMapOf<String, String>()
    // Map from mediation adId to AdView container to be removed on destroy()
    val containersByAdId = mutableMapOf<String, NativeAdViewContainer>()

    /**
     * The mapping is removed on the caller's thread, so a second destroy or a later show for the
     * same id throws AdNotFoundException at once, while the cleanup itself runs later on the
     * serial queue.
     */
    override fun destroyNative(id: String) {
        val adId = adIdsByMediationId.remove(id)
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id, AdOperation.DESTROY)

        executeSerially(DestroyAdTask(this, adId))

        // Looked up on the serial queue, after a show queued before this call.
        executeSerially {
            // When no container is recorded for this id, remove yields null and no clearing task
            // runs.
            containersByAdId.remove(id)?.let { ClearContainerTask(it)() }
        }
    }

    override fun loadNative(
        request: NativeMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        loadCourier.loadAds(
            request = AdRequest.Native(request.zoneId),
            mediationIds = request.items,
            listener = MediationIdListener(this, listener)
        )
    }

    override fun showNative(
        id: String,
        view: NativeAdContainer,
        options: AdOptions.Native?,
        activity: Activity,
        listener: NativeAdListener
    ) {
        // This lookup is synchronous, so an id that never loaded or was already destroyed throws
        // here instead of reporting through the listener.
        val adId = adIdsByMediationId[id]
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Tapsell, type, id)
        executeSerially {
            val container: NativeAdViewContainer = view.viewContainer
            val billboardAd: Ad? = dependencies.adsHolder[adId]
            // The mapping can exist while adsHolder no longer holds the ad. That case is reported
            // to the listener through executeNow rather than thrown, since this block already runs
            // on the serial queue.
            if (billboardAd == null) {
                executeNow(MissingNativeAdErrorTask(listener))
            } else {
                // Collect the content of the ad's first page so the presenter can show it later
                val page = billboardAd.pages.firstOrNull()
                if (page != null) {
                    val elements = page.elements
                    if (elements != null) {
                        // Title, description and call-to-action come from findNativeAd. Logo and
                        // media take the first element with that tag and keep its value only if it
                        // is an ImageElement, so a same-tagged element of another type gives null
                        // even when a later one is an image.
                        val nativeAdResolver = dependencies.nativeAdResolver
                        // Keyed by the billboard ad id, which NativeAdPresenter.show() removes;
                        // with no page or no elements nothing is stored.
                        nativeAdResolver.resolvedAds[billboardAd.id] = BillboardNativeAdShowInfo(
                            id,
                            BillboardNativeAdContent(
                                billboardAd.id,
                                NativeAdResolver.findNativeAd(
                                    "NATIVE_AD_TITLE",
                                    elements
                                )?.value,
                                NativeAdResolver.findNativeAd(
                                    "NATIVE_AD_DESCRIPTION",
                                    elements
                                )?.value,
                                (elements
                                    .firstOrNull { it.tag == "NATIVE_AD_LOGO" } as? ImageElement)?.value,
                                NativeAdResolver.findNativeAd(
                                    "NATIVE_AD_CTA",
                                    elements
                                )?.value,
                                (elements
                                    .firstOrNull { it.tag == "NATIVE_AD_MEDIA" } as? ImageElement)?.value
                            )
                        )
                    }
                }
                // These steps run even when no content was resolved, so an ad without pages or
                // elements is still added to the onboard holder and marked shown.
                dependencies.onboardAdsHolder
                    .add(adId, billboardAd, container)
                dependencies.stateNotifier.markShown(adId)

                listenerNotifier.attachListener(adId, listener)
                // It is invoked directly rather than queued, so it completes within this serial
                // task before any later queued destroy step runs.
                StoreAdTask(this, id, view)()
            }
        }
    }
}

/*
 * Loads one Tapsell banner view per mediation request id on the serial executor; the view's event
 * listener later files it in banners. showBanner and destroyBanner find the view by that id and
 * update the maps on the calling thread, queueing only view work on the executor. The three maps
 * are plain LinkedHashMaps without locking, shared by these calls and the click and filled
 * actions.
 */
package legacy.adapter

import android.app.Activity
import android.content.Context
import ads.banner.AdContainer
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import app.adapter.AdOperation
import app.adapter.AdShowListeners
import app.adapter.BannerAdapter
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adapter.legacy.adaptation.banner.BannerEventListener
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.sdk.bannerads.TapsellBannerType
import ir.tapsell.sdk.bannerads.TapsellBannerView

/**
 * Banner adapter for the Tapsell Legacy sdk. Banner views, containers and show listeners are kept
 * by request id.
 */
class LegacyBannerHolder(private val context: Context) : BannerAdapter() {
    /**
     * Filled by the filled action; within this class an entry is removed only by destroyBanner.
     */
    internal val banners = LinkedHashMap<String, TapsellBannerView>()
    internal val containers = LinkedHashMap<String, AdContainer>()
    /**
     * Read by the click action; a click with no entry here is dropped.
     */
    internal val listeners = LinkedHashMap<String, AdShowListeners.BannerAdListener>()

    override fun loadBanner(request: BannerMediationRequest, activity: Activity?, listener: AdRequestListener) {
        // One banner view is loaded per id; the filled action stores it under that id.
        request.items.forEach { id ->
            ExecutorUtils.executeSerially {
                // Without an activity the view is built on the adapter's own context.
                val banner = TapsellBannerView(activity ?: context, bannerType(request.bannerSize), request.zoneId)
                banner.setEventListener(BannerEventListener(listener, id, this, banner))
                banner.loadAd()
            }
        }
    }

    override fun showBanner(
        adId: String,
        adContainer: AdContainer,
        options: AdOptions.BannerOptions?,
        activity: Activity,
        callback: AdShowListeners.BannerAdListener
    ) {
        // Throws before anything is recorded, so an unloaded id leaves the maps unchanged.
        val banner = banners[adId]
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Legacy, AdType.BANNER, adId)
        listeners[adId] = callback
        containers[adId] = adContainer
        // Only the view insertion is queued; the maps are already updated when this returns.
        ExecutorUtils.executeSerially { adContainer.addView(banner) }
    }

    override fun destroyBanner(adId: String) {
        // A second destroy of the same id throws, since the first removed the view.
        val banner = banners.remove(adId)
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Legacy, AdType.BANNER, adId, AdOperation.DESTROY)
        listeners.remove(adId)
        val container = containers.remove(adId)
        ExecutorUtils.executeSerially {
            banner.destroy()
            // The container is null when the banner was loaded but never shown.
            container?.removeAllViews()
        }
    }

    private fun bannerType(size: BannerSize) = when (size) {
        // An adaptive request is served as the fixed 320x50 banner; the when is an exhaustive
        // expression over BannerSize, so adding a size needs a branch here.
        BannerSize.BANNER_320_50, BannerSize.BANNER_ADAPTIVE -> TapsellBannerType.BANNER_320x50
        BannerSize.BANNER_320_100 -> TapsellBannerType.BANNER_320x100
        BannerSize.BANNER_250_250 -> TapsellBannerType.BANNER_250x250
        BannerSize.BANNER_300_250 -> TapsellBannerType.BANNER_300x250
        BannerSize.BANNER_468_60 -> TapsellBannerType.BANNER_468x60
        BannerSize.BANNER_728_90 -> TapsellBannerType.BANNER_728x90
        BannerSize.BANNER_160_600 -> TapsellBannerType.BANNER_160x600
        BannerSize.BANNER_320_90 -> TapsellBannerType.BANNER_320x90
        BannerSize.BANNER_300_50 -> TapsellBannerType.BANNER_300x50
    }
}

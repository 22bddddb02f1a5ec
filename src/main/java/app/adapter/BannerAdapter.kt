/*
 * Base for banner adapters. The final load accepts only banner requests and passes them to
 * loadBanner. Subclasses also show an ad into a container and release it by id.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ad.request.state.InvalidRequestHandler
import ads.banner.AdContainer
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.BannerMediationRequest
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

abstract class BannerAdapter : Adapter {

    final override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
        // A request of another kind is routed to onUnsupportedRequest, whose default hands the
        // adapter to InvalidRequestHandler, and loadBanner is skipped.
        val mediationRequest = (request as? BannerMediationRequest) ?: run {
            onUnsupportedRequest()
            return
        }
        loadBanner(mediationRequest, activity, listener)
    }

    open fun onUnsupportedRequest(): Unit = run {
        InvalidRequestHandler.throwInvalidRequest(this@BannerAdapter)
    }

    final override val type = AdType.BANNER

    abstract fun loadBanner(request: BannerMediationRequest, activity: Activity?, listener: AdRequestListener)

    abstract fun showBanner(
        adId: String,
        adContainer: AdContainer,
        options: AdOptions.BannerOptions?,
        activity: Activity,
        callback: AdShowListeners.BannerAdListener
    )

    /**
     * Takes only the ad id, so the subclass must keep whatever it created in showBanner under that
     * id.
     */
    abstract fun destroyBanner(adId: String)

}

/*
 * Base for app-open adapters. The final load narrows the generic request to an app-open request
 * and hands it to loadAppOpen. Subclasses supply the loading and showing.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ad.request.state.InvalidRequestHandler
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.AppOpenMediationRequest
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

abstract class AppOpenAdapter : Adapter {

    final override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
        // Any other request kind goes to onUnsupportedRequest, and load returns without calling
        // loadAppOpen.
        val mediationRequest = (request as? AppOpenMediationRequest) ?: run {
            onUnsupportedRequest()
            return
        }
        loadAppOpen(mediationRequest, activity, listener)
    }

    abstract fun loadAppOpen(request: AppOpenMediationRequest, activity: Activity?, listener: AdRequestListener)

    abstract fun showAppOpen(
        adId: String,
        options: AdOptions.AppOpenOptions?,
        activity: Activity,
        callback: AdShowListeners.AppOpenAdListener
    )

    /**
     * Open so subclasses can handle a wrong request kind themselves; by default the adapter is
     * passed to InvalidRequestHandler.
     */
    open fun onUnsupportedRequest(): Unit = run {
        InvalidRequestHandler.throwInvalidRequest(this@AppOpenAdapter)
    }

    final override val type = AdType.APP_OPEN
}

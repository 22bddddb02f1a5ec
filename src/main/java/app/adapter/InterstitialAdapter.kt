/*
 * Base for interstitial adapters. The final load accepts only interstitial requests and forwards
 * them to loadInterstitial. Subclasses implement loading and showing.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ad.request.state.InvalidRequestHandler
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.InterstitialMediationRequest
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

abstract class InterstitialAdapter : Adapter {

    final override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
        // For a request of any other kind, onUnsupportedRequest runs instead and loadInterstitial
        // is never reached.
        val mediationRequest = (request as? InterstitialMediationRequest) ?: run {
            onUnsupportedRequest()
            return
        }
        loadInterstitial(mediationRequest, activity, listener)
    }

    /**
     * Open so a subclass can replace the default, which passes the adapter to
     * InvalidRequestHandler.
     */
    open fun onUnsupportedRequest(): Unit = run {
        InvalidRequestHandler.throwInvalidRequest(this@InterstitialAdapter)
    }

    final override val type = AdType.INTERSTITIAL

    abstract fun loadInterstitial(request: InterstitialMediationRequest, activity: Activity?, listener: AdRequestListener)

    abstract fun showInterstitial(
        adId: String,
        options: AdOptions.InterstitialOptions?,
        activity: Activity,
        callback: AdShowListeners.InterstitialAdListener
    )

}

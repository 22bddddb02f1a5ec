/*
 * Base for rewarded adapters. The final load accepts only rewarded requests and passes them to
 * loadRewarded. Subclasses implement loading and showing.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ad.request.state.InvalidRequestHandler
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

abstract class RewardedAdapter : Adapter {

    final override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
        // Any other request kind goes to onUnsupportedRequest, and loadRewarded is skipped.
        val mediationRequest = (request as? RewardedMediationRequest) ?: run {
            onUnsupportedRequest()
            return
        }
        loadRewarded(mediationRequest, activity, listener)
    }

    /**
     * Open for subclasses. The default passes the adapter to InvalidRequestHandler.
     */
    open fun onUnsupportedRequest(): Unit = run {
        InvalidRequestHandler.throwInvalidRequest(this@RewardedAdapter)
    }

    final override val type = AdType.REWARDED

    abstract fun loadRewarded(request: RewardedMediationRequest, activity: Activity?, listener: AdRequestListener)

    abstract fun showRewarded(
        adId: String,
        options: AdOptions.RewardedOptions?,
        activity: Activity,
        listener: AdShowListeners.RewardedAdListener
    )

}

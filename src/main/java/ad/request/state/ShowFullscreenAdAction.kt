/*
 * Shows an app-open ad: claims the fill for the ad id and resolves the adapter for its network and
 * type. When that adapter is an AppOpenAdapter, it calls showAppOpen with AppOpenOptions, or null,
 * and an AppOpenImpression wrapping the interstitial callback.
 */
package ad.request.state

import app.adapter.AppOpenAdapter
import app.adapter.AppOpenImpression
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

internal class ShowFullscreenAdAction(
    private val controller: AdShowDebouncer,
    private val adId: String,
    private val activity: Activity,
    private val callback: InterstitialAdCallback,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        val showHandler = controller.showHandler
        // No fill for the id gives null, and the show is skipped.
        val fillInfo = showHandler.claimAdFillInfo(adId, callback)
        val pair = fillInfo?.let { Pair(showHandler.requireAdapter(it.adNetwork, it.adType), it) }
        pair?.let {
            (it.first as? AppOpenAdapter)?.showAppOpen(
                adId = it.second.id,
                options = it.second.adOptions as? AdOptions.AppOpenOptions,
                activity = activity,
                callback = AppOpenImpression(it.second, callback, showHandler.reportManager),
            )
        }
    }
}

/*
 * Shows an interstitial when the debouncer runs it: claims the fill for the ad id, looks up the
 * adapter for the fill's network and type, and calls showInterstitial with an
 * InterstitialImpression wrapping the callback.
 */
package ad.request.state

import app.adapter.InterstitialAdapter
import app.adapter.InterstitialImpression
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

internal class ShowAdWithCallbackAction(
    private val controller: AdShowDebouncer,
    private val adId: String,
    private val activity: Activity,
    private val callback: InterstitialAdCallback,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        val showHandler = controller.showHandler

        // Null when no fill is held for the id; the action then ends without showing anything.
        val fillInfo = showHandler.claimAdFillInfo(adId, callback)
        val pair = fillInfo
            ?.let { Pair(showHandler.requireAdapter(fillInfo.adNetwork, fillInfo.adType), fillInfo) }

        // An adapter that isn't an InterstitialAdapter shows nothing; options are passed only when
        // they are InterstitialOptions, otherwise null.
        pair?.let {
            (pair.first as? InterstitialAdapter)
                ?.showInterstitial(
                    adId = it.second.id,
                    options = it.second.adOptions as? AdOptions.InterstitialOptions,
                    activity = activity,
                    callback = InterstitialImpression(it.second, callback, showHandler.reportManager)
                )
        }
    }
}

/*
 * Last step in showing a rewarded ad. It claims the ad's fill info for the event forwarder and
 * finds the adapter for the fill's network and type. That adapter shows the ad on the activity,
 * with a RewardedImpression linking the fill, the forwarder and the report manager.
 */
package ad.request.state

import app.adapter.RewardedAdapter
import app.adapter.RewardedImpression
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

internal class ShowRewardedFillAction(
    private val showController: AdShowDebouncer,
    private val adId: String,
    private val activity: Activity,
    private val callback: AdEventForwarder,
) : (Boolean) -> Unit {
    /**
     * The Boolean is ignored. A null claim shows nothing. Only a RewardedAdapter is shown, and
     * options that are not RewardedOptions are passed as null.
     */
    override fun invoke(success: Boolean) {
        showController.showHandler.claimAdFillInfo(adId, callback)?.let {
            // The adapter gets the fill's own id, not the id the show was asked for.
            when (val adapter = showController.showHandler.requireAdapter(it.adNetwork, it.adType)) {
                is RewardedAdapter ->
                    adapter.showRewarded(
                        it.id,
                        it.adOptions as? AdOptions.RewardedOptions,
                        activity,
                        RewardedImpression(it, callback, showController.showHandler.reportManager)
                    )
            }
        }
    }
}

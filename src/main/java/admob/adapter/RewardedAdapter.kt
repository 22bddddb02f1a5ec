/*
 * Links the mediation layer's rewarded requests to AdMob. Each requested id gets its own load
 * action, queued through executeSerially. A later show looks the ad up by that same id. The
 * rewardedAds map is the state shared between the load callback and showRewarded, so an id must
 * finish loading before it can be shown.
 */
package admob.adapter

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import app.adapter.AdShowListeners
import app.adapter.RewardedAdapter as BaseRewardedAdapter
import app.core.support.ExecutorUtils.executeSerially
import com.google.android.gms.ads.rewarded.RewardedAd
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class RewardedAdapter(
    val adRequestStateAdapter: AdRequestStateAdapter,
    val context: Context
) : BaseRewardedAdapter() {

    /**
     * Keyed by request id. RewardedLoadCallback fills it and showRewarded reads it.
     */
    val rewardedAds = LinkedHashMap<String, RewardedAd>()

    /**
     * Ids load one after another. An id repeated in items loads again and overwrites the earlier
     * ad in the map.
     */
    override fun loadRewarded(request: RewardedMediationRequest, activity: Activity?, listener: AdRequestListener) {
        request.items.forEach { id ->
            executeSerially(RewardedLoadAction(activity, this, request, id, listener))
        }
    }

    override fun showRewarded(
        id: String,
        adOptions: AdOptions.RewardedOptions?,
        activity: Activity,
        listener: AdShowListeners.RewardedAdListener
    ) {
        // An id with no stored ad throws AdNotFoundException at once instead of reporting through
        // the listener.
        rewardedAds[id]?.let {
            executeSerially(RewardedShowAction(it, listener, activity))
        } ?: throw AdNotFoundException(
            AdNetworkType.AdNetworkKind.Admob,
            AdType.REWARDED,
            id
        )
    }
}

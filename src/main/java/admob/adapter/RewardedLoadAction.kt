/*
 * Runs one AdMob rewarded load for one mediation id and reports its outcome to the adapter's
 * request-state adapter, tagged with that id. Both callbacks hand off through executeNow.
 */
package admob.adapter

import android.app.Activity
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoadAction(
    private val activity: Activity?,
    private val rewardedAdapter: RewardedAdapter,
    private val request: RewardedMediationRequest,
    private val id: String,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        // When there is no activity, the adapter's context is used. The request's zone id is
        // passed as the AdMob ad unit id.
        RewardedAd.load(activity ?: rewardedAdapter.context, request.zoneId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                executeNow { rewardedAdapter.adRequestStateAdapter.onAdFailedToLoad(id, adError, listener) }
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                executeNow {
                    // The ad is stored before onAdLoaded is reported, so a show started from that
                    // report finds it in the map.
                    rewardedAdapter.rewardedAds[id] = rewardedAd
                    rewardedAdapter.adRequestStateAdapter.onAdLoaded(id, AdType.REWARDED, rewardedAd.responseInfo, listener)
                }
            }
        })
    }
}

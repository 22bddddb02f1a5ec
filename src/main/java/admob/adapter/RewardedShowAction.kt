/*
 * Shows a loaded AdMob rewarded ad. It first attaches forwarders so paid and full-screen events
 * reach the listener, and passes the reward on through executeNow.
 */
package admob.adapter

import android.app.Activity
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.rewarded.RewardedAd

internal class RewardedShowAction(
    private val rewardedAd: RewardedAd,
    private val listener: AdShowListeners.RewardedAdListener,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // The listeners are set before show so that no early event is lost.
        rewardedAd.setOnPaidEventListener(PaidEventForwarder(listener))
        rewardedAd.setFullScreenContentCallback(BannerCallbackForwarder(listener))
        rewardedAd.show(activity) { executeNow { listener.onRewardEarned() } }
    }
}

/*
 * Bound to one zone, activity and promise listener. It serves as the callback a zone's debounced
 * request runs, and then asks the request handler for a rewarded ad.
 */
package ad.request.state

import android.app.Activity
import ads.request.RewardedRequest

public class RewardedAdRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    /**
     * Asks for exactly one rewarded ad with no show listener, and ignores the debounced flag.
     */
    override fun invoke(debounced: Boolean) {
        requestManager.requestHandler.requestAd(
            RewardedRequest(zoneId),
            activity, null, listener, 1
        )
    }
}

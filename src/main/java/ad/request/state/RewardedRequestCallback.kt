/*
 * Runs when the zone's debounced request fires and ignores its flag. It submits a single
 * NativeRequest for the zone to the request handler, with a null internal argument and the given
 * listener.
 */
package ad.request.state

import android.app.Activity
import ads.request.NativeRequest

public class RewardedRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    override fun invoke(debounced: Boolean) {
        requestManager.requestHandler.requestAd(NativeRequest(zoneId), activity, null, listener, 1)
    }
}

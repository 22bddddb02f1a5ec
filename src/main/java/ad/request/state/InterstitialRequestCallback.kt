/*
 * Runs when the zone's debounced request fires and ignores its flag. It asks the request handler
 * for one interstitial for the zone, with a null internal argument and the given listener.
 */
package ad.request.state

import android.app.Activity
import ads.request.InterstitialRequest

public class InterstitialRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    override fun invoke(debounced: Boolean) {
        requestManager.requestHandler.requestAd(InterstitialRequest(zoneId), activity, null, listener, 1)
    }
}

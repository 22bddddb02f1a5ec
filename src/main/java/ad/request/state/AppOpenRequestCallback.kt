/*
 * Issues the app open request for a zone once the zone's debounce fires, ignoring the debounced
 * flag and passing the same arguments as the rewarded callback.
 */
package ad.request.state

import android.app.Activity
import ads.request.AppOpenRequest

public class AppOpenRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    override fun invoke(debounced: Boolean) {
        requestManager.requestHandler.requestAd(AppOpenRequest(zoneId), activity, null, listener, 1)
    }
}

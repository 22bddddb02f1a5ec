/*
 * Runs when a zone's debounced request fires and ignores the flag it receives. It asks the shared
 * request handler for one banner of the chosen size, passing null as the internal argument and the
 * listener that settles the promise.
 */
package ad.request.state

import android.app.Activity
import ads.request.BannerRequest
import ads.request.BannerSize

public class BannerRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val bannerType: BannerSize,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    override fun invoke(debounced: Boolean) {
        requestManager.requestHandler.requestAd(
            BannerRequest(zoneId, bannerType),
            activity, null, listener, 1
        )
    }
}

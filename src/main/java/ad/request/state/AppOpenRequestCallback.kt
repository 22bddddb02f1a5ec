package ad.request.state

import android.app.Activity
import ads.request.AppOpenRequest

public class AppOpenRequestCallback(
    private val requestHandler: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener
) : (Boolean) -> Unit {
    override fun invoke(debounced: Boolean) {
        requestHandler.requestHandler.requestAd(AppOpenRequest(zoneId), activity, null, listener, 1)
    }
}

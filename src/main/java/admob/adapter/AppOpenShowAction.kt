package admob.adapter

import android.app.Activity
import app.adapter.AdShowListeners
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenShowAction(
    private val appOpenAd: AppOpenAd,
    private val listener: AdShowListeners.AppOpenAdListener,
    private val activity: Activity
) : () -> Unit {
    /**
     * The forwarders are attached before show(activity) is called, so both are already in place
     * when it runs.
     */
    override fun invoke() {
        appOpenAd.setOnPaidEventListener(PaidEventForwarder(listener))
        appOpenAd.setFullScreenContentCallback(BannerCallbackForwarder(listener))
        appOpenAd.show(activity)
    }
}

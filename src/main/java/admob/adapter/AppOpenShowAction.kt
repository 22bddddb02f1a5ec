package admob.adapter

import android.app.Activity
import app.adapter.AdShowListener

internal class AppOpenShowAction(
    private val appOpenAd: y4.a,
    private val listener: AdShowListener.AppOpen,
    private val activity: Activity
) : () -> Unit {
    /**
     * The forwarders are attached through f and e before g(activity) is called, so both are
     * already in place when g runs.
     */
    override fun invoke() {
        appOpenAd.f(PaidEventForwarder(listener))
        appOpenAd.e(BannerCallbackForwarder(listener))
        appOpenAd.g(activity)
    }
}

package admob.adapter

import android.app.Activity
import app.adapter.AdShowListener

internal class InterstitialShowAction(
    private val interstitialAd: H4.a,
    private val listener: AdShowListener.Interstitial,
    private val activity: Activity
) : () -> Unit {
    /**
     * The forwarders are attached through f and d before g(activity) is called.
     */
    override fun invoke() {
        interstitialAd.f(PaidEventForwarder(listener))
        interstitialAd.d(BannerCallbackForwarder(listener))
        interstitialAd.g(activity)
    }
}

/*
 * Shows one loaded interstitial on the given activity, wiring its revenue and fullscreen events to
 * the interstitial listener.
 */
package admob.adapter

import android.app.Activity
import app.adapter.AdShowListeners
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class InterstitialShowAction(
    private val interstitialAd: InterstitialAd,
    private val listener: AdShowListeners.InterstitialAdListener,
    private val activity: Activity
) : () -> Unit {
    /**
     * The forwarders are attached before show(activity) is called.
     */
    override fun invoke() {
        interstitialAd.setOnPaidEventListener(PaidEventForwarder(listener))
        // The same forwarder type used for app-open shows relays dismissal, failure, click and
        // impression to this listener.
        interstitialAd.setFullScreenContentCallback(BannerCallbackForwarder(listener))
        interstitialAd.show(activity)
    }
}

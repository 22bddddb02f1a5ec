/*
 * Shows a loaded interstitial in the given activity, after first wiring its events to the
 * listener.
 */
package ads.yandex.adapter

import android.app.Activity
import app.adapter.AdShowListeners.InterstitialAdListener
import com.yandex.mobile.ads.interstitial.InterstitialAd

internal class InterstitialShowTask(
    private val ad: InterstitialAd,
    private val activity: Activity,
    private val listener: InterstitialAdListener,
    private val adapter: YandexInterstitialAdapter,
) : () -> Unit {
    override fun invoke() {
        // This is set before show() so that any callback raised while showing reaches the
        // forwarder.
        this.ad.setAdEventListener(InterstitialEventForwarder(this.listener, this.adapter))
        this.ad.show(this.activity)
    }
}

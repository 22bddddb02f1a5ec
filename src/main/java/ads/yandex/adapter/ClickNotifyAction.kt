/*
 * Wraps an interstitial listener as a no-argument callable that reports a click to it when
 * invoked.
 */
package ads.yandex.adapter

import app.adapter.AdShowListeners

class ClickNotifyAction(
    private val listener: AdShowListeners.InterstitialAdListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdClicked()
    }
}

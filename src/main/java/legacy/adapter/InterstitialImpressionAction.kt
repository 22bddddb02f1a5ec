package legacy.adapter

import app.adapter.AdListeners

/**
 * Callback that passes an interstitial impression to the listener.
 */
internal class InterstitialImpressionAction(private val listener: AdListeners.Listener) : () -> Unit {
    override fun invoke() {
        listener.onAdImpression()
    }
}

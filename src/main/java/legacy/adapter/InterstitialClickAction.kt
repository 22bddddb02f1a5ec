package legacy.adapter

import app.adapter.AdListeners

/**
 * Callback that passes a click on an interstitial to the listener.
 */
internal class InterstitialClickAction(private val listener: AdListeners.Listener) : () -> Unit {
    override fun invoke() {
        listener.onAdClicked()
    }
}

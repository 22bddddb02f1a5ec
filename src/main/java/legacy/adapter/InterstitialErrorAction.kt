package legacy.adapter

import app.adapter.AdListeners

/**
 * Passes the given error message to the listener unchanged.
 */
internal class InterstitialErrorAction(
    private val listener: AdListeners.Listener,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        listener.onAdError(message)
    }
}

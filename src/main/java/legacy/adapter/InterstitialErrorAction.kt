/*
 * Passes the stored failure message to the fullscreen listener's onFailed when invoked.
 */
package legacy.adapter

import app.adapter.AdShowListeners

internal class InterstitialErrorAction(
    private val listener: AdShowListeners.FullscreenAdListener,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        listener.onFailed(message)
    }
}

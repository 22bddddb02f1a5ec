/*
 * Forwards a click on a fullscreen ad to the given listener when invoked.
 */
package legacy.adapter

import app.adapter.AdShowListeners

internal class InterstitialClickAction(private val listener: AdShowListeners.FullscreenAdListener) : () -> Unit {
    override fun invoke() {
        listener.onAdClicked()
    }
}

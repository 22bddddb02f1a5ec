/*
 * Forwards a fullscreen ad impression to the given listener when invoked.
 */
package legacy.adapter

import app.adapter.AdShowListeners

internal class InterstitialImpressionAction(private val listener: AdShowListeners.FullscreenAdListener) : () -> Unit {
    override fun invoke() {
        listener.onAdImpression()
    }
}

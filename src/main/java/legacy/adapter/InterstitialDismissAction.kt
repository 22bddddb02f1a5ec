/*
 * Reports a dismissal as a close with UNKNOWN state, but only for interstitial managers; for any
 * other ad type it does nothing.
 */
package legacy.adapter

import app.adapter.AdShowListeners
import ads.completion.CompletionState
import ads.common.AdType

internal class InterstitialDismissAction(
    private val listener: AdShowListeners.FullscreenAdListener,
    private val manager: InterstitialManager,
) : () -> Unit {
    override fun invoke() {
        if (manager.adType == AdType.INTERSTITIAL)
            listener.onAdClosed(CompletionState.UNKNOWN)
    }
}

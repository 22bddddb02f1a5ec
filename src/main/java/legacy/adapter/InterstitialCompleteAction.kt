/*
 * Reports a fullscreen close as COMPLETED or SKIPPED. A reward is sent only for a REWARDED
 * manager, a completed view and a RewardedAdListener; otherwise it is skipped silently.
 */
package legacy.adapter

import app.adapter.AdShowListeners
import ads.completion.CompletionState
import ads.common.AdType

internal class InterstitialCompleteAction(
    private val listener: AdShowListeners.FullscreenAdListener,
    private val isCompleted: Boolean,
    private val manager: InterstitialManager,
) : () -> Unit {
    override fun invoke() {
        listener.onAdClosed(if (isCompleted) CompletionState.COMPLETED else CompletionState.SKIPPED)
        if (manager.adType == AdType.REWARDED && isCompleted)
            (listener as? AdShowListeners.RewardedAdListener)?.onRewardEarned()
    }
}

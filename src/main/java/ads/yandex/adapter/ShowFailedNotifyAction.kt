package ads.yandex.adapter

import ads.completion.CompletionState
import app.adapter.AdShowListeners

class ShowFailedNotifyAction(
    private val listener: AdShowListeners.InterstitialAdListener
) : () -> Unit {
    /**
     * Reports the close with CompletionState.UNKNOWN, as the other dismiss paths do.
     */
    override fun invoke() {
        listener.onAdClosed(CompletionState.UNKNOWN)
    }
}

package admob.adapter

import ads.completion.CompletionState

/**
 * Invoked from the forwarder's dismissed callback. It reports a close with CompletionState.UNKNOWN
 * as the reason.
 */
internal class ShowFailedAction(
    private val callback: BannerCallbackForwarder
) : () -> Unit {
    override fun invoke() {
        callback.listener.onAdClosed(CompletionState.UNKNOWN)
    }
}

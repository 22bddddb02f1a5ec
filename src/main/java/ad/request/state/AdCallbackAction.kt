package ad.request.state

import mediator.AdapterHolder
import ads.completion.CompletionState

/**
 * Sends the completion state of this ad id to the event sender.
 */
class AdCallbackAction(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val completionState: CompletionState
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendAdClosed(adId, completionState)
    }
}

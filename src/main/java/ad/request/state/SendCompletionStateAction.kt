/*
 * Reports the ad as closed, with its completion state, through the mediator's adEventSender.
 */
package ad.request.state

import ads.completion.CompletionState
import mediator.AdapterHolder

internal class SendCompletionStateAction(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val completionState: CompletionState
) : () -> Unit {

    override fun invoke() {
        mediator.adEventSender.sendAdClosed(adId, completionState)
    }
}

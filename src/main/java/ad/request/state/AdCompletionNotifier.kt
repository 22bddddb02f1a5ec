/*
 * Reports that an ad has closed by passing its id and the CompletionState to
 * adEventSender.sendAdClosed. AdEventForwarder creates one for each onCompleted callback.
 */
package ad.request.state

import ads.completion.CompletionState
import mediator.AdapterHolder

// ====================================================================
// اکشن ارسال وضعیت پایان تبلیغ
// ====================================================================
internal class AdCompletionNotifier(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val completionState: CompletionState,
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendAdClosed(adId, completionState)
    }
}

/*
 * Reports a failed show to the event sender of the holder, with this ad id and reason.
 */
package ad.request.state

import mediator.AdapterHolder

class AdErrorAction(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendFailedShow(adId, reason)
    }
}

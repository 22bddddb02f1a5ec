package ad.request.state

import mediator.AdapterHolder

internal class SendMessageAction(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val message: String,
) : () -> Unit {

    override fun invoke() {
        // Used for onFailed: delivers the message text for this ad id.
        mediator.adEventSender.sendFailedShow(adId, message)
    }
}

package ad.request.state

import mediator.AdapterHolder
import listeners.AdListener

/**
 * Registers the listener for events of this ad id.
 */
class AdCallbackAction(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val listener: AdListener
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.addListener(adId, listener)
    }
}

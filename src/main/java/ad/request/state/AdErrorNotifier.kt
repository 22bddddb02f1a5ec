/*
 * When invoked, forwards a show failure's ad id and message to adEventSender.sendFailedShow.
 */
package ad.request.state

import mediator.AdapterHolder

internal class AdErrorNotifier(
    private val mediator: AdapterHolder,
    private val adId: String,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendFailedShow(adId, message)
    }
}

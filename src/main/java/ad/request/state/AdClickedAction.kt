/*
 * Sends an "onAdClicked" event to the event sender of the holder, carrying this ad id in a map
 * under "adId".
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

class AdClickedAction(
    private val mediator: AdapterHolder,
    private val adId: String
) : () -> Unit {
    override fun invoke() {
        val eventSender = mediator.adEventSender
        val map = Arguments.createMap()
        map.putString("adId", adId)
        eventSender.sendEvent("onAdClicked", map)
    }
}

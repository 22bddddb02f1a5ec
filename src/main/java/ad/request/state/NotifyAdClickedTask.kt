/*
 * Invokable that sends an "onAdClicked" event through the holder's event sender, with a React
 * Native map holding just the ad id under "adId".
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import mediator.AdapterHolder

internal class NotifyAdClickedTask(
    private val mediator: AdapterHolder,
    private val adId: String
) : () -> Unit {

    override fun invoke() {
        val sender = mediator.adEventSender
        val map: WritableMap = Arguments.createMap()
        map.putString("adId", adId)
        sender.sendEvent("onAdClicked", map)
    }
}

/*
 * Sends an onAdClicked event through the mediator's adEventSender, with a map holding only the ad
 * id.
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

internal class ClickedEventEmitter(private val mediator: AdapterHolder, private val adId: String) : () -> Unit {

    override fun invoke() {
        mediator.adEventSender.sendEvent("onAdClicked", Arguments.createMap().apply { putString("adId", adId) })
    }
}

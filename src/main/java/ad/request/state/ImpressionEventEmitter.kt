/*
 * Sends an onAdImpression event through the mediator's adEventSender; the event map carries only
 * the ad id.
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

internal class ImpressionEventEmitter(private val mediator: AdapterHolder, private val adId: String) : () -> Unit {

    override fun invoke() {
        mediator.adEventSender.sendEvent("onAdImpression", Arguments.createMap().apply { putString("adId", adId) })
    }
}

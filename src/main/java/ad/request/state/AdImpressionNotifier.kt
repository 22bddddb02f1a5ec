/*
 * Sends "onAdImpression" with an "adId" entry through adEventSender. AdEventForwarder schedules
 * one for each impression callback.
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

internal class AdImpressionNotifier(
    private val mediator: AdapterHolder,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendEvent("onAdImpression", Arguments.createMap().apply { putString("adId", adId) })
    }
}

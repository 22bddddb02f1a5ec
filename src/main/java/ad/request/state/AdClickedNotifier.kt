/*
 * Emits the "onAdClicked" event through the mediator's adEventSender, with a map holding only
 * "adId". AdEventForwarder.onAdClicked builds one and hands it to ExecutorUtils.executeNow.
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

// ====================================================================
// ارسال رویداد کلیک تبلیغ به لایه React Native
// ====================================================================
internal class AdClickedNotifier(
    private val mediator: AdapterHolder,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendEvent("onAdClicked", Arguments.createMap().apply { putString("adId", adId) })
    }
}

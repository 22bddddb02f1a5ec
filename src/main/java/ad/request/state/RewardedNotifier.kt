/*
 * Sends "onUserRewarded" with an "adId" entry through adEventSender. AdEventForwarder.onRewarded
 * schedules it through ExecutorUtils.executeNow.
 */
package ad.request.state

import com.facebook.react.bridge.Arguments
import mediator.AdapterHolder

internal class RewardedNotifier(
    private val mediator: AdapterHolder,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        mediator.adEventSender.sendEvent("onUserRewarded", Arguments.createMap().apply { putString("adId", adId) })
    }
}

/*
 * Sends ad-closed and failed-show notifications to the React Native side through the inherited
 * sendEvent. Each event is a map keyed by "adId", and the event names "onAdClosed" and
 * "onFailedShow" are what listeners subscribe to.
 */
package ad.request.state

import bridge.ActivityProvider
import bridge.AdEventSender
import ads.completion.CompletionState
import com.facebook.react.bridge.Arguments

public class AdEventBridge(
    activityProvider: ActivityProvider
) : AdEventSender(activityProvider) {
    @Suppress("unused")
    public fun sendAdClosed(adId: String, completionState: CompletionState) {
        sendEvent("onAdClosed", Arguments.createMap().apply {
            putString("adId", adId)
            // Sent as the enum ordinal, so reordering the CompletionState constants changes the number
            // the receiving side gets.
            putInt("completionState", completionState.ordinal)
        })
    }

    /**
     * The message is forwarded exactly as given, with no trimming or empty check.
     */
    @Suppress("unused")
    public fun sendFailedShow(adId: String, message: String) {
        sendEvent("onFailedShow", Arguments.createMap().apply {
            putString("adId", adId)
            putString("message", message)
        })
    }
}

package ad.request.state

import bridge.ActivityProvider
import bridge.AdEventSender
import ads.completion.CompletionState
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

public class AdEventBridge(
    bridgeState: ActivityProvider
) : AdEventSender(bridgeState) {
    @Suppress("unused")
    public fun sendAdClosed(adId: String, completionState: CompletionState) {
        sendEvent("onAdClosed", Arguments.createMap().apply {
            putString("adId", adId)
            // Sent as the enum ordinal, so reordering the CompletionState constants changes the number
            // the receiving side gets.
            putInt("completionState", completionState.ordinal)
        })
    }

    // Other spellings callers use for sendEvent.
    fun emit(name: String, params: WritableMap) = sendEvent(name, params)

    fun send(name: String, params: WritableMap) = sendEvent(name, params)

    @Suppress("unused")
    public fun sendFailedShow(adId: String, message: String) {
        sendEvent("onFailedShow", Arguments.createMap().apply {
            putString("adId", adId)
            putString("message", message)
        })
    }
}

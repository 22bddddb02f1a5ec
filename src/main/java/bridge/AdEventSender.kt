/*
 * Emits named events with a map of parameters to the JavaScript event emitter of the current React
 * context. When no context is attached or emitting throws, ReactNativeSendFailureLog receives the
 * exception, the event name and the parameters.
 */
package bridge

import ad.request.state.ReactNativeSendFailureLog
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends events to the React Native side through the context held by the activity provider. A
 * failed send is reported, not thrown.
 */
open class AdEventSender(private val activityProvider: ActivityProvider) {

    fun sendEvent(name: String, params: WritableMap) {
        try {
            val context = activityProvider.reactContext ?: throw IllegalStateException("No react context is attached")
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(name, params)
        } catch (e: Exception) {
            ReactNativeSendFailureLog(e, name, params).invoke()
        }
    }
}

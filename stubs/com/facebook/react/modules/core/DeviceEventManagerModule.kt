// Stand-in for React Native's device event module: the JS-side emitter that native code sends events to.
package com.facebook.react.modules.core

import com.facebook.react.bridge.JavaScriptModule

/**
 * Only the emitter interface here, not React Native's module.
 */
class DeviceEventManagerModule {
    interface RCTDeviceEventEmitter : JavaScriptModule {
        fun emit(eventName: String, data: Any?)
    }
}

package ir.tapsell.mediation.adapter.legacy.reactnative

import bridge.ActivityProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import ir.tapsell.mediation.PlatformTags
import ir.tapsell.mediation.reactnative.ReactBridge
import legacy.adapter.LegacyComponentHolder
import legacy.LegacyReactHolder
import legacy.adapter.NativeClickAction
import legacy.adapter.NativeImpressionAction
import legacy.adapter.NativeImpressionFailureAction
import logging.Logger
import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils

/**
 * Exposed to React Native under the module name "RNLegacy".
 */
class LegacyReactBridge(context: ReactApplicationContext) :
    ReactBridge(context, "RNLegacy") {

    /**
     * The activity provider is attached only when the legacy component is registered; otherwise
     * only an error is logged and native calls have no activity provider behind them.
     */
    init {
        if (ComponentRegistry.findComponent(LegacyComponentHolder::class.java) != null) {
            // An existing activity provider is reused, so creating another bridge attaches the same
            // instance to the new context.
            LegacyReactHolder.instance = LegacyReactHolder.instance ?: ActivityProvider()
            LegacyReactHolder.instance?.attach(context)
        } else {
            Logger.instance.error(
                PlatformTags.reactNativeTag,
                "Unable to register react bridge. Legacy component is not registered."
            )
        }
    }

    /**
     * No-op methods for the JavaScript event emitter, which calls addListener and removeListeners
     * on native modules.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    @ReactMethod
    fun onNativeAdClick(adRequestId: String?, promise: Promise) {
        // Null ids are ignored and the promise is left untouched.
        adRequestId?.also { ExecutorUtils.executeNow(NativeClickAction(adRequestId)) }
    }

    @ReactMethod
    fun onNativeAdImpression(adRequestId: String?, promise: Promise) {
        adRequestId?.also { ExecutorUtils.executeNow(NativeImpressionAction(it)) }
    }

    @ReactMethod
    fun onNativeAdImpressionFailure(adRequestId: String?, message: String?, promise: Promise) {
        adRequestId?.also { ExecutorUtils.executeNow(NativeImpressionFailureAction(adRequestId, message)) }
    }
}

/*
 * Exposes the ad SDK to JavaScript as the React Native module "RNTapsellMediation". Construction
 * switches the component registry to React Native mode and attaches the React context to the
 * mediator's activity provider. Most bridge methods forward directly to Tapsell. Request methods
 * pass the JavaScript Promise through, so Tapsell decides how it settles. Show and destroy methods
 * return nothing to JavaScript.
 */
package ir.tapsell.mediation.reactnative

import mediator.AdapterHolder
import ir.tapsell.mediation.PlatformTags
import ir.tapsell.mediation.Tapsell
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import logging.Logger
import app.core.support.ComponentRegistry

class TapsellReactBridge(
    context: ReactApplicationContext,
) : ReactBridge(context, "RNTapsellMediation"), LifecycleEventListener {

    init {
        // The SDK is run from React Native.
        ComponentRegistry.setMode("ReactNative")
        // If the lookup, its activityProvider or the attach result is null anywhere in this chain,
        // the Elvis branch logs a warning instead of failing construction.
        ComponentRegistry.findComponent(AdapterHolder::class.java)
            ?.activityProvider
            ?.attach(context)
            ?: Logger.instance.warn(PlatformTags.reactNativeTag, "Unable to register react bridge. Mediator component is not registered.")
    }

    /**
     * The three lifecycle callbacks do nothing here.
     */
    override fun onHostResume() = Unit

    override fun onHostPause() = Unit

    override fun onHostDestroy() = Unit

    /**
     * addListener and removeListeners are no-ops kept so that NativeEventEmitter on the JavaScript
     * side can call them.
     */
    @ReactMethod
    fun addListener(eventName: String): Unit = Unit

    @ReactMethod
    fun removeListeners(count: Int): Unit = Unit

    @ReactMethod
    fun setUserConsent(consent: Boolean, promise: Promise) {
        Tapsell.setUserConsent(consent)
        // The promise resolves with true right after the call returns.
        promise.resolve(true)
    }

    @ReactMethod
    fun requestBannerAd(zoneId: String, size: Int, promise: Promise) {
        Tapsell.requestBannerAd(zoneId, size, promise)
    }

    @ReactMethod
    fun requestInterstitialAd(zoneId: String, promise: Promise) {
        Tapsell.requestInterstitialAd(zoneId, promise)
    }

    @ReactMethod
    fun requestNativeAd(zoneId: String, promise: Promise) {
        Tapsell.requestNativeAd(zoneId, promise)
    }

    @ReactMethod
    fun requestMultipleNativeAd(zoneId: String, count: Int, promise: Promise) {
        Tapsell.requestMultipleNativeAds(zoneId, count, promise)
    }

    @ReactMethod
    fun requestRewardedAd(zoneId: String, promise: Promise) {
        Tapsell.requestRewardedAd(zoneId, promise)
    }

    @ReactMethod
    fun showBannerAd(adId: String, gravity: Int) {
        Tapsell.showBannerAd(adId, gravity)
    }

    @ReactMethod
    fun showInterstitialAd(adId: String) {
        Tapsell.showInterstitialAd(adId)
    }

    @ReactMethod
    fun showNativeAd(adId: String) {
        Tapsell.showNativeAd(adId)
    }

    @ReactMethod
    fun showRewardedAd(adId: String) {
        Tapsell.showRewardedAd(adId)
    }

    @ReactMethod
    fun destroyBannerAd(adId: String) {
        Tapsell.destroyBannerAd(adId)
    }

    @ReactMethod
    fun destroyNativeAd(adId: String) {
        Tapsell.destroyNativeAd(adId)
    }
}

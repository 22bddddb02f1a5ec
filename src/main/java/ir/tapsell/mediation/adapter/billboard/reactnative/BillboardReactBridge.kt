/*
 * A React Native module registered as "RNBillboard" passes native ad events from JavaScript into
 * the Billboard component. When constructed, it gives the React context to the Billboard
 * component's context holder, or logs an error if no holder can be found. Each event method first
 * drops a null ad id. It then looks up the Billboard component again through tapsellBillboard,
 * which throws if the component is missing. Click events find the ad's first page and the element
 * with the matching tag before passing the click on, while impression and failure events go
 * straight to the state notifier.
 */
package ir.tapsell.mediation.adapter.billboard.reactnative

import app.billboard.BillboardComponent
import app.billboard.BillboardComponentImpl
import app.billboard.BillboardComponents
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import dagger.internal.Preconditions
import ir.tapsell.mediation.PlatformTags
import ir.tapsell.mediation.billboard.BillboardTags
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.reactnative.ReactBridge
import logging.Logger
import app.core.support.ComponentRegistry

class BillboardReactBridge(context: ReactApplicationContext) :
    ReactBridge(context, "RNBillboard") {

    init {
        // Two cases give null here: the component is not registered, or the provider is absent.
        // Both cases lead to the error log below.
        val reactContextHolder = (ComponentRegistry.findComponent(BillboardComponent::class.java) as BillboardComponentImpl?)
            ?.reactContextHolderProvider?.get()
        if (reactContextHolder != null) {
            // A later bridge construction overwrites this field, so the holder keeps only the most
            // recent context.
            reactContextHolder.reactContext = context
        } else {
            Logger.instance.error(PlatformTags.reactNativeTag, "Unable to register react bridge. Billboard component is not registered.")
        }
    }

    @ReactMethod
    fun onNativeAdClick(adId: String?, elementTag: String, promise: Promise) {
        // A null id is ignored without any log entry.
        if (adId == null) {
            return
        }
        // Read once so that the ad lookup and the click handling share one BillboardComponents;
        // each read of tapsellBillboard builds a new one.
        val components = tapsellBillboard
        val onboardAd = components.onboardAdsHolder.findAd(adId)?.ad
        val firstPage = onboardAd?.pages?.firstOrNull()
        // A missing ad, a null page list and an empty page list all end in this same warning.
        if (firstPage == null) {
            Logger.instance.warn(
                BillboardTags.billboardTag,
                PlatformTags.reactNativeTag,
                "Element click was triggered but no onBoard ad was found with the provided id."
            )
            return
        }
        // The tag must match exactly, and if several elements share a tag, the first one is
        // chosen.
        val selected = firstPage.elements.firstOrNull { it.tag == elementTag }
        if (selected != null) {
            components.onClickNotifier.handleClick(components.context, adId, elementTag, selected.onClick)
        } else {
            Logger.instance.warn(
                BillboardTags.billboardTag,
                PlatformTags.reactNativeTag,
                "Element click was triggered but no element was found with the provided tag.", "tag" to elementTag
            )
        }
    }

    @ReactMethod
    fun onNativeAdImpression(adId: String?, promise: Promise) {
        if (adId == null) {
            return
        }
        // No lookup is done here, so an unknown id is passed to the notifier unchecked.
        tapsellBillboard.stateNotifier.notifyImpression(adId)
    }

    @ReactMethod
    fun onNativeAdImpressionFailure(adId: String?, message: String?, promise: Promise) {
        if (adId == null) {
            return
        }
        // A null message is sent as an empty string.
        tapsellBillboard.stateNotifier.notifyFailure(adId, message ?: "")
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // Expected by React Native's event emitter; nothing to do.
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Expected by React Native's event emitter; nothing to do.
    }

    /**
     * Resolved on every access and never cached, so it reflects the registry at call time.
     * checkNotNull throws if a component provider returns null.
     */
    private val tapsellBillboard: BillboardComponents
        get() {
            val component = ComponentRegistry.findComponent(BillboardComponent::class.java) as BillboardComponentImpl?
                ?: throw TapsellException("Unable to obtain Tapsell Billboard component in ReactNative API class.")
            return BillboardComponents(
                Preconditions.checkNotNull(component.coreComponent.context()),
                Preconditions.checkNotNull(component.adComponent.adStateNotifier()),
                Preconditions.checkNotNull(component.adComponent.elementClickHandler()),
                component.onboardAdsHolder
            )
        }
}

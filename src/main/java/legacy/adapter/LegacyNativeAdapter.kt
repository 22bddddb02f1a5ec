/*
 * Loads native ads from the Tapsell Legacy sdk and hands their display to JS. loadNative queues
 * one NativeAdFetchAction per request id; showNative resolves the stored NativeAdInfo and, on the
 * serial executor, asks the sdk for the banner object by its ad id. Click and impression listeners
 * live in the shared AdNetworkState, and destroyNative clears both maps and tells JS through the
 * emitter.
 */
package legacy.adapter

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.nativead.NativeAdContainer
import ads.request.AdRequestListener
import ads.request.NativeMediationRequest
import app.adapter.AdOperation
import app.adapter.AdShowListeners
import app.adapter.NativeAdapter
import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils
import bridge.ActivityProvider
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager
import legacy.LegacyReactHolder
import mediator.AdapterHolder

/**
 * Native adapter for the Tapsell Legacy sdk. The ad is rendered by JS: showing sends its content
 * to JS, and JS reports clicks and impressions back through the "RNLegacy" module.
 */
class LegacyNativeAdapter(internal val context: Context) : NativeAdapter() {
    /**
     * Keyed by mediation request id; this class only reads and removes entries, so they come from
     * the actions given this adapter.
     */
    internal val adInfoById = mutableMapOf<String, NativeAdInfo>()

    // The same listener store the click and impression actions read.
    internal val adNetworkState: AdNetworkState
        get() = AdNetworkStateHolder.instance ?: AdNetworkState().also { AdNetworkStateHolder.instance = it }

    // Built on the holder the "RNLegacy" module attaches the React context to. A module created
    // before this network was initialized attached nothing, so the holder starts as the mediator's,
    // which the "RNTapsellMediation" module attached the same React context to.
    internal val eventEmitter = NativeAdEventEmitter(
        LegacyReactHolder.instance
            ?: (ComponentRegistry.findComponent(AdapterHolder::class.java)?.activityProvider ?: ActivityProvider())
                .also { LegacyReactHolder.instance = it }
    )

    override fun loadNative(request: NativeMediationRequest, activity: Activity?, listener: AdRequestListener) {
        request.items.forEach { requestId ->
            ExecutorUtils.executeSerially(NativeAdFetchAction(this, requestId, request, listener))
        }
    }

    override fun showNative(
        adId: String,
        nativeView: NativeAdContainer,
        options: AdOptions.Native?,
        activity: Activity,
        callback: AdShowListeners.NativeAdListener
    ) {
        // Thrown on the calling thread, before any work is queued.
        val adInfo = adInfoById[adId]
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Legacy, AdType.NATIVE, adId)
        ExecutorUtils.executeSerially {
            // Looked up by the sdk's ad id, not the request id; a null result goes to
            // NativeAdInvalidAction with the callback.
            TapsellNativeBannerManager.getNativeBannerObject(context, adInfo.adId)
                ?.let { NativeAdShowAction(this, adInfo, adId, callback, it).invoke() }
                ?: NativeAdInvalidAction(callback).invoke()
        }
    }

    override fun destroyNative(adId: String) {
        // A repeated destroy throws here, before the listener or JS are touched.
        adInfoById.remove(adId)
            ?: throw AdNotFoundException(AdNetworkType.AdNetworkKind.Legacy, AdType.NATIVE, adId, AdOperation.DESTROY)
        adNetworkState.nativeListeners.remove(adId)
        // Sent on the calling thread, not through the serial executor.
        eventEmitter.sendDestroyEvent(adId)
    }
}

/*
 * Base for native adapters. The final load accepts only native requests and passes them to
 * loadNative. Subclasses also render an ad into a native container and release it by id.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ad.request.state.InvalidRequestHandler
import ads.common.AdType
import ads.nativead.NativeAdContainer
import ads.request.AdRequestListener
import ads.request.NativeMediationRequest
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions

abstract class NativeAdapter : Adapter {

    final override fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener) {
        // Requests of other kinds go to onUnsupportedRequest, whose default hands the adapter to
        // InvalidRequestHandler, and loadNative is not called.
        val mediationRequest = (request as? NativeMediationRequest) ?: run {
            onUnsupportedRequest()
            return
        }
        loadNative(mediationRequest, activity, listener)
    }

    open fun onUnsupportedRequest(): Unit = run {
        InvalidRequestHandler.throwInvalidRequest(this@NativeAdapter)
    }

    final override val type = AdType.NATIVE

    abstract fun loadNative(request: NativeMediationRequest, activity: Activity?, listener: AdRequestListener)

    abstract fun showNative(
        adId: String,
        nativeView: NativeAdContainer,
        options: AdOptions.Native?,
        activity: Activity,
        callback: AdShowListeners.NativeAdListener
    )

    /**
     * Takes only the ad id, so subclasses must track what showNative created under that id.
     */
    abstract fun destroyNative(adId: String)

}

/*
 * Run by the AdShowDebouncer with a success flag, it claims the fill held for the ad id against
 * the NativeAdCallback. It then resolves the adapter for the fill's network and type and shows
 * only through a NativeAdapter.
 */
package ad.request.state

import app.adapter.NativeAdapter
import app.adapter.NativeImpression
import android.app.Activity
import ir.tapsell.mediation.adnetwork.AdOptions
import ads.nativead.NativeAdContainer

/**
 * Renders a claimed fill into the caller's NativeAdContainer and reports impressions through
 * NativeImpression.
 */
internal class ShowNativeAdAction(
    private val controller: AdShowDebouncer,
    private val adId: String,
    private val requestedView: NativeAdContainer,
    private val activity: Activity,
    private val callback: NativeAdCallback,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        val showHandler = controller.showHandler
        // Null when no fill is available for the id, which ends the action.
        val fillInfo = showHandler.claimAdFillInfo(adId, callback)

        // Each let stops on null; an adapter that isn't a NativeAdapter skips the show, and
        // options are passed only as AdOptions.Native, otherwise null.
        fillInfo
            ?.let { Pair(showHandler.requireAdapter(fillInfo.adNetwork, fillInfo.adType), fillInfo) }
            ?.let {
                (it.first as? NativeAdapter)
                    ?.showNative(
                        adId = it.second.id,
                        nativeView = requestedView,
                        options = it.second.adOptions as? AdOptions.Native,
                        activity = activity,
                        callback = NativeImpression(it.second, callback, showHandler.reportManager),
                    )
            }
    }
}

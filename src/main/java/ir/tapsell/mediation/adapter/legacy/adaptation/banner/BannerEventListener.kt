/*
 * Turns each banner view callback from the ad SDK into an action handed to
 * ExecutorUtils.executeNow, instead of handling the outcome inside the callback itself. Load
 * outcomes go to the AdRequestListener, clicks go to the banner holder, and hiding the banner
 * queues nothing.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation.banner

import ir.tapsell.sdk.bannerads.TapsellBannerView
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener
import legacy.LegacyBannerClickAction
import legacy.LegacyBannerErrorAction
import legacy.adapter.LegacyBannerHolder
import legacy.LegacyBannerNoAdAction
import legacy.LegacyBannerNoNetworkAction
import legacy.LegacyBannerRequestFilledAction
import ads.request.AdRequestListener
import app.core.support.ExecutorUtils

/**
 * Callbacks become actions run through ExecutorUtils, each tagged with mediationRequestId so
 * AdRequestListener can match the outcome to its request.
 */
class BannerEventListener(
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val holder: LegacyBannerHolder,
    private val banner: TapsellBannerView
) : TapsellBannerViewEventListener {
    override fun onNoAdAvailable() {
        ExecutorUtils.executeNow(LegacyBannerNoAdAction(listener, mediationRequestId))
    }

    override fun onNoNetwork() {
        ExecutorUtils.executeNow(LegacyBannerNoNetworkAction(listener, mediationRequestId))
    }

    override fun onError(message: String) {
        ExecutorUtils.executeNow(LegacyBannerErrorAction(listener, mediationRequestId, message))
    }

    /**
     * Only the filled outcome passes on the holder and the banner view, so its action receives the
     * loaded view along with the request id.
     */
    override fun onRequestFilled() {
        ExecutorUtils.executeNow(LegacyBannerRequestFilledAction(listener, mediationRequestId, holder, banner))
    }

    /**
     * Hiding the banner is ignored, and no action is queued for it.
     */
    override fun onHideBannerView() {
    }

    /**
     * Clicks bypass the request listener and are reported through the holder, still tagged with
     * the request id.
     */
    override fun onAdClicked() {
        ExecutorUtils.executeNow(LegacyBannerClickAction(holder, mediationRequestId))
    }
}

/*
 * Runs when a banner view has loaded, turning it into a success for its mediation request id.
 */
package legacy

import ads.request.AdRequestListener
import ir.tapsell.sdk.bannerads.TapsellBannerView
import legacy.adapter.LegacyBannerHolder

/**
 * Keeps the filled banner view under its request id, where showBanner looks it up, and reports
 * the fill.
 */
internal class LegacyBannerRequestFilledAction(
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val holder: LegacyBannerHolder,
    private val banner: TapsellBannerView,
) : () -> Unit {
    override fun invoke() {
        // Stored first, so a show started from the success callback already finds the view.
        holder.banners[mediationRequestId] = banner
        listener.onRequestSuccess(mediationRequestId, emptyList())
    }
}

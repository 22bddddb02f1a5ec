package legacy.adapter

import app.adapter.AdShowListeners
import ir.tapsell.sdk.nativeads.TapsellNativeBanner
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager

/**
 * Registers the shown ad listener for the Tapsell Legacy sdk after showing an ad.
 * @param adapter The native adapter that keeps the loaded ads.
 * @param adInfo The stored info of the loaded ad.
 * @param requestId The request id.
 * @param listener The ad network level listener.
 * @param banner The loaded Tapsell Legacy native banner.
 */
internal class NativeAdShowAction(
    private val adapter: LegacyNativeAdapter,
    private val adInfo: NativeAdInfo,
    private val requestId: String,
    private val listener: AdShowListeners.NativeAdListener,
    private val banner: TapsellNativeBanner,
) : () -> Unit {

    override fun invoke() {
        // Records this ad's use with the Tapsell Legacy sdk
        TapsellNativeBannerManager.recordTapsellPlusDoing(adapter.context, adInfo.zoneId, adInfo.adId)

        // Register the listener for later click and impression events
        val adNetworkState = adapter.adNetworkState
        // Any listener already stored for this request id is replaced.
        adNetworkState.nativeListeners[requestId] = listener

        // Complete work in js side
        adapter.eventEmitter.sendShowEvent(
            requestId, with(banner) {
                // The arguments are positional, so their order must match the
                // LegacyNativeBannerContent constructor.
                LegacyNativeBannerContent(
                    adId, title, description, iconUrl, callToActionText, portraitImageUrl, landscapeImageUrl
                )
            }
        )
    }

}

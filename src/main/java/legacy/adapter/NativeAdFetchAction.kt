package legacy.adapter

import ads.request.AdRequestListener
import ads.request.NativeMediationRequest
import app.core.support.ModeRegistry
import ir.tapsell.mediation.adapter.legacy.adaptation.ntv.NativeAdRequestListener
import ir.tapsell.sdk.models.SdkPlatformEnum
import ir.tapsell.sdk.models.platform.PlatformHelper
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager

/**
 * Handles the work necessary to request a new native ad for the specified request with the tapsell Legacy sdk
 * @param adapter The native adapter that keeps the loaded ads.
 * @param requestId The request id.
 * @param request The native request.
 * @param listener The mediation request listener.
 */
internal class NativeAdFetchAction(
    private val adapter: LegacyNativeAdapter,
    private val requestId: String,
    private val request: NativeMediationRequest,
    private val listener: AdRequestListener,
) : () -> Unit {

    /**
     * Requests one native ad for the request's zone, tagged as a mediation request with the
     * current mode name as platform. setPlatform changes the shared PlatformHelper instance before
     * its platform is read.
     */
    override fun invoke() {
        TapsellNativeBannerManager.getAd(
            adapter.context,
            request.zoneId,
            SdkPlatformEnum.MEDIATION,
            PlatformHelper.getInstance().apply { setPlatform(ModeRegistry.current.name) }.platform,
            NativeAdRequestListener(
                adapter,
                requestId,
                request,
                listener
            )
        )
    }

}

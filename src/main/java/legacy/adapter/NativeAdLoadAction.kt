package legacy.adapter

import ads.request.AdRequestListener
import ads.request.NativeMediationRequest

/**
 * Handles a successfully loaded native ad.
 * @param adapter The native adapter that keeps the loaded ads.
 * @param requestId The request id.
 * @param request The native request.
 * @param adId The loaded native ad id.
 * @param listener The mediation request listener.
 */
internal class NativeAdLoadAction(
    private val adapter: LegacyNativeAdapter,
    private val requestId: String,
    private val request: NativeMediationRequest,
    private val adId: String,
    private val listener: AdRequestListener,
) : () -> Unit {

    override fun invoke() {
        // Stored before onAdLoaded, so anything the listener triggers can already find this ad by
        // request id.
        adapter.adInfoById[requestId] = NativeAdInfo(
            zoneId = request.zoneId, adId = adId
        )
        listener.onRequestSuccess(requestId, emptyList())
    }

}

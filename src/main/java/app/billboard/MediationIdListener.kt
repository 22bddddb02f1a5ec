/*
 * Stores each loaded ad id in the native adapter's adIdsByMediationId under its mediation request
 * id, then reports success. Failures are only passed on.
 */
package app.billboard

import ads.request.AdRequestListener

internal class MediationIdListener(
    private val adapter: NativeAdAdapter,
    private val listener: AdRequestListener
) : AdIdListener {
    override fun onAdLoaded(mediationRequestId: String, adId: String) {
        adapter.adIdsByMediationId[mediationRequestId] = adId
        listener.onRequestSuccess(mediationRequestId, emptyList())
    }

    override fun onAdLoadFailed(mediationRequestId: String, message: String) {
        listener.onRequestError(mediationRequestId, message, emptyList())
    }
}

/*
 * Receives load results for BannerAdAdapter. On success it records the mediation id to billboard
 * id mapping before reporting success, so a show started from that callback finds the ad. On
 * failure it records nothing and only forwards the message.
 */
package app.billboard

import ads.request.AdRequestListener

internal class BannerLoadListener(owner: BannerAdAdapter, listener: AdRequestListener) :
    AdIdListener {
    private val owner: BannerAdAdapter
    private val listener: AdRequestListener

    init {
        this.owner = owner
        this.listener = listener
    }

    override fun onAdLoaded(mediationRequestId: String, adId: String) {
        owner.adIdsByMediationId[mediationRequestId] = adId
        listener.onRequestSuccess(mediationRequestId, emptyList())
    }

    override fun onAdLoadFailed(mediationRequestId: String, message: String) {
        listener.onRequestError(
            mediationRequestId,
            message,
            emptyList<Nothing>()
        )
    }
}

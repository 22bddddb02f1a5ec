/*
 * Turns AdMob load outcomes into calls on the mediator's request listener.
 */
package admob.adapter

import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.FillState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import time.DurationFactory

/**
 * Reports each AdMob load result to the mediator, with the sub-networks AdMob's own mediation
 * tried, named by the mediation info.
 */
class AdRequestStateAdapter internal constructor(private val mediationInfoHolder: MediationInfoHolder) {

    fun onAdLoaded(id: String, type: AdType, responseInfo: Any?, listener: AdRequestListener) {
        // Callers pass the response info as Any?. Anything that is not a ResponseInfo, null
        // included, gives an empty sub-network list.
        listener.onRequestSuccess(id, subNetworks(responseInfo as? ResponseInfo))
    }

    fun onAdFailedToLoad(id: String, error: LoadAdError, listener: AdRequestListener) {
        // A failure carries AdMob's error message and the sub-networks from the error's own
        // response info.
        listener.onRequestError(id, error.message, subNetworks(error.responseInfo))
    }

    private fun subNetworks(responseInfo: ResponseInfo?): List<AdNetworkFillResponse> =
        responseInfo?.adapterResponses.orEmpty().map {
            AdNetworkFillResponse(
                mediationInfoHolder.sourceNormalizer.normalizeSource(it.adSourceName),
                if (it.adError == null) FillState.FILLED else FillState.FAILED,
                DurationFactory.millis(it.latencyMillis),
                it.adError?.message
            )
        }
}

package ads.request

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse

/**
 * Told by an ad network adapter how each requested id of a load ended.
 */
interface AdRequestListener {
    fun onRequestSuccess(id: String, subNetworksResponse: List<AdNetworkFillResponse>)

    fun onRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>)

    fun onAdLoaded(id: String, subNetworksResponse: List<AdNetworkFillResponse>) = onRequestSuccess(id, subNetworksResponse)

    fun onLoaded(id: String, subNetworksResponse: List<AdNetworkFillResponse>) = onRequestSuccess(id, subNetworksResponse)

    fun onAdFailed(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>) =
        onRequestError(id, errorMessage, subNetworksResponse)

    fun onAdFailedToLoad(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>) =
        onRequestError(id, errorMessage, subNetworksResponse)

    fun onFailed(adUnitId: String, errors: String, ads: List<AdNetworkFillResponse>) =
        onRequestError(adUnitId, errors, ads)
}

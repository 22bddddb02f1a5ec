/*
 * Both outcomes carry the sub-network fill responses together with the id, so even an error
 * reports per-network results.
 */
package ads.request

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse

/**
 * Told by an ad network adapter how each requested id of a load ended.
 */
interface AdRequestListener {
    fun onRequestSuccess(id: String, subNetworksResponse: List<AdNetworkFillResponse>)

    fun onRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>)
}

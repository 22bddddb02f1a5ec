/*
 * Asks AdLoader for a batch of ads sized to the mediation ids and pairs each load result with a
 * mediation request id. Successes and failures are then passed to an AdIdListener.
 */
package app.billboard

import ir.tapsell.mediation.billboard.ad.load.AdRequest
import billboard.load.AdLoader
import billboard.load.LoadResultListener
import java.util.LinkedList

internal class LoadCourier(
    private val adLoader: AdLoader
) {

    fun loadAds(
        request: AdRequest,
        mediationIds: List<String>,
        listener: AdIdListener
    ) {
        // Each result is matched with the next pending mediation id, in request order.
        val pendingMediationIds = LinkedList(mediationIds)
        adLoader.load(request, mediationIds.size, object : LoadResultListener {

            override fun onError(message: String) {
                // Once the queue is empty, any further results are dropped. For example, ids [a,
                // b] receiving an error and then a success give a failed and b loaded.
                val mediationRequestId = pendingMediationIds.poll() ?: return
                listener.onAdLoadFailed(mediationRequestId, message)
            }

            override fun onSuccess(adId: String) {
                val mediationRequestId = pendingMediationIds.poll() ?: return
                listener.onAdLoaded(mediationRequestId, adId)
            }

        })
    }
}

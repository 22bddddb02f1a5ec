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
        items: List<String>,
        listener: AdIdListener
    ) {
        // Each result is matched with the next pending mediation id, in request order.
        val adUnitsLinkedList = LinkedList(items)
        // Requests exactly as many ads as there are mediation ids, one result per id.
        adLoader.load(request, items.size, object : LoadResultListener {

            override fun onError(message: String) {
                // Results beyond the number of ids find an empty queue and are dropped instead of
                // failing.
                val adUnitId = adUnitsLinkedList.poll() ?: return
                listener.onAdLoadFailed(adUnitId, message)
            }

            override fun onSuccess(adId: String) {
                val adUnitId = adUnitsLinkedList.poll() ?: return
                listener.onAdLoaded(adUnitId, adId)
            }

        })
    }
}

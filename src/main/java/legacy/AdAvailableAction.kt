/*
 * Turns the sdk's full-screen fill into exactly one listener call for the mediation request id,
 * with the ad recorded in the manager's shared map first.
 */
package legacy

import ads.request.AdRequestListener
import legacy.adapter.InterstitialAdInfo
import legacy.adapter.InterstitialManager

/**
 * Stores the filled ad under the mediation request id, where showAd looks it up, and reports the
 * fill. A null ad id is reported as a failure.
 */
internal class AdAvailableAction(
    private val adId: String?,
    private val manager: InterstitialManager,
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val zoneId: String,
) : () -> Unit {
    override fun invoke() {
        if (adId == null) {
            listener.onRequestError(mediationRequestId, "No ad id was received.", emptyList())
            return
        }
        // Stored before success is reported, so a show started from the success callback already
        // finds it.
        manager.adsByRequestId[mediationRequestId] = InterstitialAdInfo(zoneId, adId)
        listener.onRequestSuccess(mediationRequestId, emptyList())
    }
}

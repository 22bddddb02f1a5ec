/*
 * Adapts Tapsell SDK request callbacks for full-screen ads to the mediation AdRequestListener.
 * Each callback bundles its argument with the fields fixed at construction into an action and runs
 * it at once through ExecutorUtils.executeNow.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation

import ads.request.AdRequestListener
import ir.tapsell.sdk.TapsellAdRequestListener
import legacy.AdAvailableAction
import legacy.AdRequestErrorAction
import legacy.adapter.InterstitialManager
import app.core.support.ExecutorUtils

internal class FullScreenAdRequestListener(
    private val adapter: InterstitialManager,
    private val listener: AdRequestListener,
    private val mediationRequestId: String,
    private val zoneId: String
) : TapsellAdRequestListener() {

    override fun onAdAvailable(adId: String?) {
        // The nullable adId is passed unchanged, together with the zone id.
        ExecutorUtils.executeNow(
            AdAvailableAction(adId, adapter, listener, mediationRequestId, zoneId)
        )
    }

    public override fun onError(message: String?) {
        // Unlike the available case, the error action gets no zone id, and a null message is
        // forwarded as is.
        ExecutorUtils.executeNow(
            AdRequestErrorAction(adapter, listener, mediationRequestId, message)
        )
    }
}

/*
 * Reacts to a fill by taking the request's listener out of the manager's map and calling
 * onAdFilled on the serial executor.
 */
package ad.request.state

import ads.request.AdRequestManager
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.AdFillInfo

/**
 * Tells the caller of a request that its ad was filled.
 */
internal class FillInfoHandler(private val manager: AdRequestManager) : (AdFillInfo) -> Unit {
    override fun invoke(info: AdFillInfo) {
        // Removal makes each request answered at most once: a second fill, or a later
        // RequestResultHandler call for the same id, finds nothing and returns.
        val listener = manager.listeners.remove(info.requestId) ?: return
        ExecutorUtils.executeSerially { listener.onAdFilled(info) }
    }
}

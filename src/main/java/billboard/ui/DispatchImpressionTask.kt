/*
 * Wraps one impression callback dispatch for an ad's id as a no-argument task that can be passed
 * to an executor or run directly.
 */
package billboard.ui

import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class DispatchImpressionTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val impression: Callback.Impression,
) : () -> Unit {
    override fun invoke() {
        callbacks.dispatch(ad.id, impression)
    }
}

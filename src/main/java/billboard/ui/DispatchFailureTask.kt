/*
 * Wraps one failure callback dispatch for an ad's id as a no-argument task, so PostFailureTask can
 * hand it to ExecutorUtils.executeNow.
 */
package billboard.ui

import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class DispatchFailureTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val failure: Callback.Failure,
) : () -> Unit {
    override fun invoke() = callbacks.dispatch(ad.id, failure)
}

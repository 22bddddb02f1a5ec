/*
 * Wraps one closure callback dispatch for an ad's id as a no-argument task, so PostClosureTask can
 * hand it to ExecutorUtils.executeNow.
 */
package billboard.ui

import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class DispatchClosureTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val closure: Callback.Closure,
) : () -> Unit {
    override fun invoke() = callbacks.dispatch(ad.id, closure)
}

package billboard.ui

import app.core.support.ExecutorUtils
import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class PostClosureTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val closure: Callback.Closure,
) : () -> Unit {
    override fun invoke() {
        // The dispatch goes through ExecutorUtils.executeNow instead of running directly in this
        // call.
        ExecutorUtils.executeNow(DispatchClosureTask(callbacks, ad, closure))
    }
}

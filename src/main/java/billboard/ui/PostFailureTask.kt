package billboard.ui

import app.core.support.ExecutorUtils
import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class PostFailureTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val failure: Callback.Failure,
) : () -> Unit {
    override fun invoke() {
        // The dispatch goes through ExecutorUtils.executeNow instead of running directly in this
        // call.
        ExecutorUtils.executeNow(DispatchFailureTask(callbacks, ad, failure))
    }
}

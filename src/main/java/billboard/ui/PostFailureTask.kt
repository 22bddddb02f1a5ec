package billboard.ui

import app.core.support.TaskDispatchers
import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

class PostFailureTask(
    private val callbacks: CallbackNotifier,
    private val ad: Ad,
    private val failure: Callback.Failure,
) : () -> Unit {
    override fun invoke() {
        // The dispatch goes through TaskDispatchers.executeNow instead of running directly in this
        // call.
        TaskDispatchers.executeNow(DispatchFailureTask(callbacks, ad, failure))
    }
}

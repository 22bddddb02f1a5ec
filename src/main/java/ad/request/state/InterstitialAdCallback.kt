package ad.request.state

import ads.AdCallback
import app.core.support.TaskDispatchers
import completion.AdCompletionState
import component.AdapterHolder

/**
 * Forwards each ad event as a dedicated action run through TaskDispatchers.executeNow. Each action
 * carries the mediator and the ad id, so it addresses the right ad.
 */
class InterstitialAdCallback(private val mediator: AdapterHolder, private val adId: String) : AdCallback {

    override fun onCompleted(completionState: AdCompletionState) {
        TaskDispatchers.executeNow(AdCallbackAction(mediator, adId, completionState))
    }

    override fun onError(message: String) {
        TaskDispatchers.executeNow(AdErrorAction(mediator, adId, message))
    }

    override fun onAdClicked() {
        TaskDispatchers.executeNow(AdClickedAction(mediator, adId))
    }

    override fun onAdImpression() {
        TaskDispatchers.executeNow(AdImpressionAction(mediator, adId))
    }
}

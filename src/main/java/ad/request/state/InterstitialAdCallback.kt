package ad.request.state

import ads.common.FullscreenCallback
import app.core.support.ExecutorUtils
import ads.completion.CompletionState
import mediator.AdapterHolder

/**
 * Forwards each ad event as a dedicated action run through ExecutorUtils.executeNow. Each action
 * carries the mediator and the ad id, so it addresses the right ad.
 */
class InterstitialAdCallback(private val mediator: AdapterHolder, private val adId: String) : FullscreenCallback {

    override fun onCompleted(completionState: CompletionState) {
        ExecutorUtils.executeNow(AdCallbackAction(mediator, adId, completionState))
    }

    override fun onFailed(message: String) {
        ExecutorUtils.executeNow(AdErrorAction(mediator, adId, message))
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(AdClickedAction(mediator, adId))
    }

    override fun onAdImpression() {
        ExecutorUtils.executeNow(AdImpressionAction(mediator, adId))
    }
}

/*
 * Turns each fullscreen callback event of a native ad into a small action run via
 * ExecutorUtils.executeNow. Completion goes to sendAdClosed and failure to sendFailedShow, while
 * clicks and impressions become bridge events. Every action carries the mediator and ad id, so the
 * event names the right ad.
 */
package ad.request.state

import ads.common.FullscreenCallback
import app.core.support.ExecutorUtils
import ads.completion.CompletionState
import mediator.AdapterHolder

class NativeAdCallback(private val mediator: AdapterHolder, private val adId: String) : FullscreenCallback {

    override fun onCompleted(completionState: CompletionState) {
        ExecutorUtils.executeNow(SendCompletionStateAction(mediator, adId, completionState))
    }

    override fun onFailed(message: String) {
        ExecutorUtils.executeNow(SendMessageAction(mediator, adId, message))
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(ClickedEventEmitter(mediator, adId))
    }

    override fun onAdImpression() {
        ExecutorUtils.executeNow(ImpressionEventEmitter(mediator, adId))
    }
}

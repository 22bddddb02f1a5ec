/*
 * Translates FullscreenCallback events for one ad id into mediator events. Each callback wraps the
 * matching notifier, built with the same mediator and adId, and passes it to
 * ExecutorUtils.executeNow instead of sending the event directly.
 */
package ad.request.state

import ads.common.FullscreenCallback
import app.core.support.ExecutorUtils
import ads.completion.CompletionState
import mediator.AdapterHolder

// ====================================================================
// ارسال رویدادهای نمایش تبلیغ به لایه رویدادها از طریق دیسپچر
// ====================================================================
class AdEventForwarder(
    private val mediator: AdapterHolder,
    private val adId: String
) : FullscreenCallback {
    /**
     * onFailed goes to sendFailedShow and onCompleted goes to sendAdClosed. The other three send
     * the named events "onUserRewarded", "onAdClicked" and "onAdImpression".
     */
    override fun onCompleted(completionState: CompletionState) = ExecutorUtils.executeNow(AdCompletionNotifier(mediator, adId, completionState))
    override fun onFailed(message: String) = ExecutorUtils.executeNow(AdErrorNotifier(mediator, adId, message))
    override fun onRewarded() = ExecutorUtils.executeNow(RewardedNotifier(mediator, adId))
    override fun onAdClicked() = ExecutorUtils.executeNow(AdClickedNotifier(mediator, adId))
    override fun onAdImpression() = ExecutorUtils.executeNow(AdImpressionNotifier(mediator, adId))
}

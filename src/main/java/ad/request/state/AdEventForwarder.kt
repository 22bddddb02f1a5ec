package ad.request.state

import ads.common.FullscreenCallback
import app.core.support.TapsellDispatchers
import completion.CompletionState
import mediator.AdapterHolder

// ====================================================================
// ارسال رویدادهای نمایش تبلیغ به لایه رویدادها از طریق دیسپچر
// ====================================================================
class AdEventForwarder(
    private val mediator: AdapterHolder,
    private val adId: String
) : FullscreenCallback {
    /**
     * Each callback is wrapped in its own action carrying adId, so events from different ads stay
     * separate.
     */
    override fun onCompleted(completionState: CompletionState) = TapsellDispatchers.executeNow(AdCompletionNotifier(mediator, adId, completionState))
    override fun onFailed(message: String) = TapsellDispatchers.executeNow(AdErrorNotifier(mediator, adId, message))
    override fun onRewarded() = TapsellDispatchers.executeNow(RewardedNotifier(mediator, adId))
    override fun onAdClicked() = TapsellDispatchers.executeNow(AdClickedNotifier(mediator, adId))
    override fun onAdImpression() = TapsellDispatchers.executeNow(AdImpressionNotifier(mediator, adId))
}

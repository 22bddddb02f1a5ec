/*
 * Turns Tapsell SDK show callbacks into fullscreen mediation events. Opened becomes an impression,
 * closed becomes a dismiss, clicked becomes a click, rewarded becomes a complete event, and error
 * stays an error. Each event is wrapped in an action and run at once through
 * ExecutorUtils.executeNow. Only the dismiss and complete actions also receive the
 * InterstitialManager.
 */
package ir.tapsell.mediation.adapter.legacy.adaptation

import ir.tapsell.sdk.TapsellAdShowListener
import legacy.adapter.InterstitialClickAction
import legacy.adapter.InterstitialCompleteAction
import legacy.adapter.InterstitialDismissAction
import legacy.adapter.InterstitialErrorAction
import legacy.adapter.InterstitialImpressionAction
import legacy.adapter.InterstitialManager
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils

internal class FullScreenAdShowListener(
    private val listener: AdShowListeners.FullscreenAdListener,
    private val adapter: InterstitialManager
) : TapsellAdShowListener() {

    override fun onOpened() {
        ExecutorUtils.executeNow(InterstitialImpressionAction(listener))
    }

    override fun onClosed() {
        // The manager is passed along so that the dismiss action can reach the adapter that showed
        // the ad.
        ExecutorUtils.executeNow(InterstitialDismissAction(listener, adapter))
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(InterstitialClickAction(listener))
    }

    override fun onRewarded(completed: Boolean) {
        // The completed flag is forwarded as is, so both finished and unfinished rewards produce a
        // complete action.
        ExecutorUtils.executeNow(InterstitialCompleteAction(listener, completed, adapter))
    }

    public override fun onError(message: String) {
        // Here the message is non-null, unlike the request listener's nullable error message.
        ExecutorUtils.executeNow(InterstitialErrorAction(listener, message))
    }
}

/*
 * The state is read from the onboard ads holder at the moment invoke runs, so it reflects the ad's
 * pages only as of that call. Until invoke runs, state stays UNKNOWN.
 */
package app.billboard

import ads.completion.CompletionState
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils

/**
 * Runs when the rewarded ad's show has ended: works out how far it was watched (the interstitial's
 * rule) and grants the reward when it was completed. The state stays for the close report.
 */
internal class ReportAdStateTask(
    private val listenerNotifier: AdStateListenerNotifier,
    private val adId: String,
    private val listener: AdShowListeners.RewardedAdListener
) : () -> Unit {
    var state = CompletionState.UNKNOWN
        private set

    override fun invoke() {
        val ad = listenerNotifier.onboardAdsHolder.findAd(adId)?.ad
        state = when {
            // An ad that is missing or has no pages cannot be judged, so it is UNKNOWN, not
            // SKIPPED. For example, a found ad with pages and isComplete false gives SKIPPED.
            ad == null || ad.pages.isEmpty() -> CompletionState.UNKNOWN
            ad.isComplete -> CompletionState.COMPLETED
            else -> CompletionState.SKIPPED
        }
        if (state == CompletionState.COMPLETED) {
            ExecutorUtils.executeNow { listener.onRewardEarned() }
        }
    }
}

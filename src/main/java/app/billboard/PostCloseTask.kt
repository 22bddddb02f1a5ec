package app.billboard

import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils

internal class PostCloseTask(
    private val callback: AdShowListeners.RewardedAdListener,
    private val stateReport: ReportAdStateTask
) : () -> Unit {
    /**
     * onAdClosed, with the state the show reported, goes through executeNow like the other listener callbacks here.
     */
    override fun invoke() {
        ExecutorUtils.executeNow {
            callback.onAdClosed(stateReport.state)
        }
    }
}

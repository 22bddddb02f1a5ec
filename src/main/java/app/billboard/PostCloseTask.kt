package app.billboard

import app.adapter.AdShowListeners
import app.core.support.DispatchersProvider

internal class PostCloseTask(
    private val callback: AdShowListeners.RewardedAdListener,
    private val stateReport: ReportAdStateTask
) : () -> Unit {
    /**
     * onAdClosed, with the state the show reported, goes through executeNow like the other listener callbacks here.
     */
    override fun invoke() {
        DispatchersProvider.executeNow {
            callback.onAdClosed(stateReport.state)
        }
    }
}

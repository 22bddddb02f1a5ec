package app.billboard

import app.adapter.AdapterListener
import app.core.support.ExecutorUtils

internal class PostCloseTask(
    private val callback: AdapterListener.RewardedAdListener
) : () -> Unit {
    /**
     * onClosed goes through executeNow like the other listener callbacks here.
     */
    override fun invoke() {
        ExecutorUtils.executeNow {
            callback.onClosed()
        }
    }
}

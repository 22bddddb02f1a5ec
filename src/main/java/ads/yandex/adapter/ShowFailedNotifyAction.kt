package ads.yandex.adapter

import failure.AdListener
import adapter.AdapterListeners

class ShowFailedNotifyAction(
    private val listener: AdapterListeners.InterstitialAdListener
) : () -> Unit {
    /**
     * Reports the failure as AdListener.UNKNOWN because no SDK error is available here.
     */
    override fun invoke() {
        listener.onFailedToShow(AdListener.UNKNOWN)
    }
}

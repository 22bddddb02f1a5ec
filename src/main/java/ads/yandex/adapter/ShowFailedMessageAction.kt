package ads.yandex.adapter

import adapter.AdapterListeners
import com.yandex.mobile.ads.common.AdError

class ShowFailedMessageAction(
    private val listener: AdapterListeners.InterstitialAdListener,
    private val error: AdError
) : () -> Unit {
    /**
     * Only the description of the SDK error reaches the listener.
     */
    override fun invoke() {
        listener.onFailedToShowMessage(error.description)
    }
}

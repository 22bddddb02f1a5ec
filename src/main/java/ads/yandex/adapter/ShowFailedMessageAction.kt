/*
 * Callable that passes a Yandex AdError's description to the interstitial listener's onFailed.
 */
package ads.yandex.adapter

import app.adapter.AdShowListeners
import com.yandex.mobile.ads.common.AdError

class ShowFailedMessageAction(
    private val listener: AdShowListeners.InterstitialAdListener,
    private val error: AdError
) : () -> Unit {
    override fun invoke() {
        listener.onFailed(error.description)
    }
}

/*
 * Passes a click on the ad to the listener's onAdClicked.
 */
package ads.yandex.adapter

import app.adapter.AdShowListeners.RewardedAdListener

internal class InterstitialClickTask(private val listener: RewardedAdListener) : () -> Unit {
    override fun invoke() {
        this.listener.onAdClicked()

    }
}

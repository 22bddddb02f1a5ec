/*
 * Saves a loaded rewarded ad under its adId, then reports success.
 */
package ads.yandex.adapter

import ads.request.AdRequestListener
import com.yandex.mobile.ads.rewarded.RewardedAd

internal class RewardedLoadedTask(
    private val adapter: YandexRewardedAdapter,
    private val adId: String,
    private val ad: RewardedAd,
    private val listener: AdRequestListener,
) : () -> Unit {
    override fun invoke() {
        // The ad is stored before success is reported so that a show started from that callback
        // finds it.
        this.adapter.loadedAds[this.adId] = this.ad
        this.listener.onRequestSuccess(this.adId, emptyList())
    }
}

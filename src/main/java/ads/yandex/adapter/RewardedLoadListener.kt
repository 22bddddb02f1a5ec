/*
 * Receives the result of one rewarded load and passes it through ExecutorUtils to a task. A
 * failure becomes a RewardedLoadFailedTask, and a success becomes a RewardedLoadedTask, which
 * stores the ad.
 */
package ads.yandex.adapter

import ads.request.AdRequestListener
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

/**
 * Each loader gets its own listener bound to one adId, so results land under the requested id.
 */
internal class RewardedLoadListener(
    private val adapter: YandexRewardedAdapter,
    private val adId: String,
    private val listener: AdRequestListener,
) : RewardedAdLoadListener {
    override fun onAdFailedToLoad(error: AdRequestError) {
        ExecutorUtils.executeNow(
            RewardedLoadFailedTask(
                this.listener,
                this.adId,
                error
            )
        )

    }

    /**
     * The adapter is handed on so the ad can be saved in its loadedAds under this adId before
     * success is reported.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        ExecutorUtils.executeNow(
            RewardedLoadedTask(
                this.adapter,
                this.adId,
                ad,
                this.listener
            )
        )

    }
}

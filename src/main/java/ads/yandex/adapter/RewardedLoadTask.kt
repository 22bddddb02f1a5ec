/*
 * Creates a Yandex rewarded loader for one adId, attaches a listener bound to that id and starts a
 * load for the request's zone.
 */
package ads.yandex.adapter

import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import android.app.Activity
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

internal class RewardedLoadTask(
    private val activity: Activity?,
    private val adapter: YandexRewardedAdapter,
    private val requestConfig: RewardedMediationRequest,
    private val adId: String,
    private val listener: AdRequestListener,
) : () -> Unit {
    override fun invoke() {
        // If the activity is null, the loader is built from the adapter's context instead.
        val loader = RewardedAdLoader(activity ?: adapter.context)
        loader.setAdLoadListener(
            RewardedLoadListener(
                this.adapter,
                this.adId,
                this.listener
            )
        )
        // The zone id chooses the ad unit to load, while adId only labels where the result is
        // filed.
        loader.loadAd(AdRequestConfiguration.Builder(this.requestConfig.zoneId).build())

    }
}

package ads.yandex.adapter

import app.adapter.AdShowListeners.InterstitialAdListener
import app.core.support.TapsellDispatchers
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/**
 * Bridges Yandex interstitial callbacks to the mediation listener. Each callback becomes its own
 * task and is run through TapsellDispatchers.executeNow.
 */
internal class InterstitialEventForwarder(
    private val listener: InterstitialAdListener,
    private val adapter: YandexInterstitialAdapter,
) : InterstitialAdEventListener {

    override fun onAdDismissed() {
        TapsellDispatchers.executeNow(ShowFailedNotifyAction(this.listener))

    }

    override fun onAdShown() {
    }

    override fun onAdFailedToShow(adError: AdError) {
        TapsellDispatchers.executeNow(ShowFailedMessageAction(this.listener, adError))
    }

    override fun onAdClicked() {
        TapsellDispatchers.executeNow(ClickNotifyAction(this.listener))
    }

    /**
     * impressionData may be null. ImpressionRevenueTask still reports the impression and then
     * skips revenue.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        TapsellDispatchers.executeNow(
            ImpressionRevenueTask(
                this.listener,
                impressionData,
                this.adapter
            )
        )
    }
}

/*
 * Turns Yandex interstitial events into calls on the mediation listener. Dismissal, show failure
 * and click each map to a small action. An impression hands its data and the adapter to
 * ImpressionRevenueTask so that revenue can be parsed.
 */
package ads.yandex.adapter

import app.adapter.AdShowListeners.InterstitialAdListener
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/**
 * Bridges Yandex interstitial callbacks to the mediation listener. Each callback becomes its own
 * task and is run through ExecutorUtils.executeNow.
 */
internal class InterstitialEventForwarder(
    private val listener: InterstitialAdListener,
    private val adapter: YandexInterstitialAdapter,
) : InterstitialAdEventListener {

    override fun onAdDismissed() {
        ExecutorUtils.executeNow(ShowFailedNotifyAction(this.listener))

    }

    override fun onAdShown() {
    }

    override fun onAdFailedToShow(adError: AdError) {
        // The Yandex error goes with the action so the failure can carry its details.
        ExecutorUtils.executeNow(ShowFailedMessageAction(this.listener, adError))
    }

    override fun onAdClicked() {
        ExecutorUtils.executeNow(ClickNotifyAction(this.listener))
    }

    /**
     * The adapter is passed along so the task can reach the Moshi parser and precision mapping of
     * its infoAdapter.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        ExecutorUtils.executeNow(
            ImpressionRevenueTask(
                this.listener,
                impressionData,
                this.adapter
            )
        )
    }
}

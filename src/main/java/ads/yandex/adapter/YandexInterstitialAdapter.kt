/*
 * Loads and shows Yandex interstitials for the mediation layer. Loading queues one
 * LoadInterstitialAction for each requested id on the serial executor. Showing reads loadedAds by
 * id and queues an InterstitialShowTask, which attaches the event forwarder and displays the ad.
 */
package ads.yandex.adapter

import android.app.Activity
import android.content.Context
import app.adapter.AdShowListeners.InterstitialAdListener
import app.adapter.InterstitialAdapter
import app.core.support.ExecutorUtils
import ads.request.InterstitialMediationRequest
import ads.request.AdRequestListener
import com.yandex.mobile.ads.interstitial.InterstitialAd
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class YandexInterstitialAdapter(val infoAdapter: InfoAdapter, val context: Context) :
    InterstitialAdapter() {
    /**
     * Holds the ads available to show, keyed by request id; showInterstitial finds nothing for an
     * id unless an entry was stored here.
     */
    val loadedAds = mutableMapOf<String, InterstitialAd>()
    override fun loadInterstitial(
        request: InterstitialMediationRequest,
        activity: Activity?,
        listener: AdRequestListener,
    ) {
        for (id in request.items) {
            ExecutorUtils.executeSerially(
                LoadInterstitialAction(
                    activity,
                    this,
                    request,
                    id,
                    listener
                )
            )
        }
    }

    override fun showInterstitial(
        id: String,
        options: AdOptions.InterstitialOptions?,
        activity: Activity,
        listener: InterstitialAdListener,
    ) {
        val ad = this.loadedAds[id]
        if (ad != null) {
            ExecutorUtils.executeSerially(
                InterstitialShowTask(ad, activity, listener, this)
            )
        } else {
            // An unknown id fails at once with AdNotFoundException rather than through the
            // listener.
            throw AdNotFoundException(AdNetworkType.AdNetworkKind.Yandex, this.type, id)
        }
    }
}

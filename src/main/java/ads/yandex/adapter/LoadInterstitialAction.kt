/*
 * Loads one Yandex interstitial for a single ad id when invoked, then reports the outcome to the
 * request listener. It builds an InterstitialAdLoader on the activity, or on the adapter's context
 * when no activity is given. It attaches a load listener and requests the ad for the request's
 * zone id. Both callbacks go through ExecutorUtils.executeNow. On success the ad is put into the
 * adapter's loadedAds map under adId before success is reported, so anything the listener triggers
 * for that id can already find the ad.
 */
package ads.yandex.adapter

import android.app.Activity
import ads.request.InterstitialMediationRequest
import ads.request.AdRequestListener
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class LoadInterstitialAction(
    private val activity: Activity?,
    private val adapter: YandexInterstitialAdapter,
    private val request: InterstitialMediationRequest,
    private val adId: String,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        InterstitialAdLoader(activity ?: adapter.context).apply {
            setAdLoadListener(
                object : InterstitialAdLoadListener {
                    override fun onAdFailedToLoad(error: AdRequestError) {
                        // A failed load stores nothing in loadedAds, and its message comes from
                        // AdErrorFormatter.
                        ExecutorUtils.executeNow {
                            listener.onRequestError(
                                adId,
                                AdErrorFormatter.formatError(error),
                                emptyList()
                            )
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        ExecutorUtils.executeNow {
                            adapter.loadedAds[adId] = interstitialAd
                            listener.onRequestSuccess(adId, emptyList())
                        }
                    }
                }
            )
        }.loadAd(AdRequestConfiguration.Builder(request.zoneId).build())
    }
}

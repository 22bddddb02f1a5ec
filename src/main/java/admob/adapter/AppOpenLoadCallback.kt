/*
 * Receives the outcome of an AdMob app open load and passes it to the adapter's state adapter,
 * running each step through executeNow.
 */
package admob.adapter

import ads.common.AdType
import ads.request.AdRequestListener
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The ad is stored under the id before the load is reported, as for interstitials.
 */
internal class AppOpenLoadCallback(
    private val appOpenAdapter: AppOpenAdapter,
    private val id: String,
    private val listener: AdRequestListener
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed load stores nothing; only the error and its response info are passed on.
        executeNow { appOpenAdapter.adRequestStateAdapter.onAdFailedToLoad(id, adError, listener) }
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        executeNow {
            // Stored first so that a listener that shows the ad straight after success finds it
            // under the id.
            appOpenAdapter.appOpenAds[id] = appOpenAd
            appOpenAdapter.adRequestStateAdapter.onAdLoaded(id, AdType.APP_OPEN, appOpenAd.responseInfo, listener)
        }
    }
}

/*
 * Receives the AdMob result of one interstitial load. It turns that result into either an
 * InterstitialLoadFailAction or an InterstitialLoadedAction for the same adapter, id and listener.
 */
package admob.adapter

import ads.request.AdRequestListener
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Carries the id and listener into the result actions. Both callbacks run their action immediately
 * through executeNow.
 */
internal class InterstitialLoadCallback(
    private val interstitialAdapter: InterstitialAdapter,
    private val id: String,
    private val listener: AdRequestListener
) : InterstitialAdLoadCallback() {
    /**
     * The LoadAdError is passed on unchanged; adRequestStateAdapter turns it into the failure
     * report.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        executeNow(
            InterstitialLoadFailAction(
                interstitialAdapter,
                id, adError, listener
            )
        )
    }

    /**
     * Nothing is stored here; the ad is stored inside the action.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        executeNow(
            InterstitialLoadedAction(
                interstitialAdapter,
                id, interstitialAd, listener
            )
        )
    }
}

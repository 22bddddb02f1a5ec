/*
 * Completes a successful interstitial load by storing the ad under its id and reporting it with
 * its response info.
 */
package admob.adapter

import ads.common.AdType
import ads.request.AdRequestListener
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class InterstitialLoadedAction(
    private val interstitialAdapter: InterstitialAdapter,
    private val id: String,
    private val interstitialAd: InterstitialAd,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        // Stored first so that showInterstitial can find the ad once the load is reported.
        interstitialAdapter.interstitialAds[id] = interstitialAd
        interstitialAdapter.adRequestStateAdapter.onAdLoaded(
            id, AdType.INTERSTITIAL, interstitialAd.responseInfo, listener
        )
    }
}

package admob.adapter

import ads.model.AdType
import ads.request.AdLoadListener

internal class InterstitialLoadedAction(
    private val interstitialAdapter: InterstitialAdapter,
    private val id: String,
    private val interstitialAd: H4.a,
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        // Stored before onAdLoaded is reported, so a show triggered from that callback finds the
        // ad.
        interstitialAdapter.interstitialAds[id] = interstitialAd
        interstitialAdapter.adRequestStateAdapter.onAdLoaded(
            id, AdType.INTERSTITIAL, interstitialAd.b(), listener
        )
    }
}

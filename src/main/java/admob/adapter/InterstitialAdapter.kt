/*
 * Loads and shows AdMob interstitials keyed by request item id. Each id gets an
 * InterstitialLoadAction passed to executeSerially. Its callback stores the loaded ad in
 * interstitialAds and reports the result to adRequestStateAdapter. A show reads the stored ad and
 * passes an InterstitialShowAction to executeSerially.
 */
package admob.adapter

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.InterstitialMediationRequest
import app.adapter.AdShowListeners
import app.adapter.InterstitialAdapter as BaseInterstitialAdapter
import app.core.support.ExecutorUtils.executeSerially
import com.google.android.gms.ads.interstitial.InterstitialAd
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class InterstitialAdapter(
    val adRequestStateAdapter: AdRequestStateAdapter,
    val context: Context
) : BaseInterstitialAdapter() {

    /**
     * Written by InterstitialLoadedAction on a successful load; showing does not remove the entry.
     */
    val interstitialAds = LinkedHashMap<String, InterstitialAd>()

    override fun loadInterstitial(request: InterstitialMediationRequest, activity: Activity?, listener: AdRequestListener) {
        request.items.forEach { id ->
            executeSerially(InterstitialLoadAction(activity, this, request, id, listener))
        }
    }

    override fun showInterstitial(
        id: String,
        adOptions: AdOptions.InterstitialOptions?,
        activity: Activity,
        listener: AdShowListeners.InterstitialAdListener
    ) {
        // An id with no loaded ad throws AdNotFoundException without queuing anything.
        interstitialAds[id]?.let {
            executeSerially(
                InterstitialShowAction(it, listener, activity)
            )
        } ?: throw AdNotFoundException(
            AdNetworkType.AdNetworkKind.Admob,
            AdType.INTERSTITIAL,
            id
        )
    }
}

/*
 * Reports a failed interstitial load for one id by passing the AdMob error and the request
 * listener to the adapter's adRequestStateAdapter.
 */
package admob.adapter

import ads.request.AdRequestListener
import com.google.android.gms.ads.LoadAdError

internal class InterstitialLoadFailAction(
    private val interstitialAdapter: InterstitialAdapter,
    private val id: String,
    private val adError: LoadAdError,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        interstitialAdapter.adRequestStateAdapter.onAdFailedToLoad(id, adError, listener)
    }
}

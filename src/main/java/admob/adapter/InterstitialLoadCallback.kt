package admob.adapter

import ads.request.AdLoadListener
import app.core.support.executeNow

/**
 * Carries the id and listener into the result actions. Both a and b run their action immediately
 * through executeNow.
 */
internal class InterstitialLoadCallback(
    private val interstitialAdapter: InterstitialAdapter,
    private val id: String,
    private val listener: AdLoadListener
) : H4.b() {
    override fun a(adError: w4.n) {
        executeNow(
            InterstitialLoadFailAction(
                interstitialAdapter,
                id, adError, listener
            )
        )
    }

    override fun b(interstitialAd: H4.a) {
        executeNow(
            InterstitialLoadedAction(
                interstitialAdapter,
                id, interstitialAd, listener
            )
        )
    }
}

/*
 * Relays fullscreen content events from AdMob to a FullscreenAdListener by wrapping each event in
 * a small action. App-open and interstitial shows each install a new one per show.
 */
package admob.adapter

import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Maps each callback to one listener action, all run through executeNow. The shown callback only
 * logs.
 */
internal class BannerCallbackForwarder(
    val listener: AdShowListeners.FullscreenAdListener
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        executeNow(ClickedCallbackAction(this))
    }

    /**
     * Dismissal is reported through ShowFailedAction, which calls onAdClosed with
     * CompletionState.UNKNOWN.
     */
    override fun onAdDismissedFullScreenContent() {
        executeNow(ShowFailedAction(this))
    }

    /**
     * The show error is relayed as onFailed with the AdError's message.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        executeNow(LoadErrorAction(this, adError))
    }

    override fun onAdImpression() {
        executeNow(ImpressionCallbackAction(this))
    }

    override fun onAdShowedFullScreenContent() {
        executeNow(FullScreenShownLogger)
    }
}

/*
 * All listener kinds share the impression, click and failure callbacks. The full-screen kinds add
 * onAdClosed with a completion state, and only the rewarded kind adds onRewardEarned.
 */
package app.adapter

import ads.completion.CompletionState
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

/**
 * What a network adapter reports while it shows an ad, one listener kind per ad format.
 */
interface AdShowListeners {
    fun onAdImpression()

    fun onAdClicked()

    fun onFailed(message: String)

    /**
     * This is empty by default, so listeners that ignore revenue need not override it.
     */
    fun onAdRevenue(revenue: AdRevenue) = Unit

    interface FullscreenAdListener : AdShowListeners {
        fun onAdClosed(completionState: CompletionState)
    }

    interface AppOpenAdListener : FullscreenAdListener

    interface InterstitialAdListener : FullscreenAdListener

    interface RewardedAdListener : FullscreenAdListener {
        fun onRewardEarned()
    }

    interface BannerAdListener : AdShowListeners

    interface NativeAdListener : AdShowListeners
}

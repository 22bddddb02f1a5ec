/*
 * Records each load and show callback from a network adapter as one readable string, appended to a
 * single list in arrival order. A test can then check a whole sequence with one assertEquals and
 * clear the list between steps. The list is a CopyOnWriteArrayList, so callbacks arriving on other
 * threads can append while the test reads it.
 */
package com.caltafen.app

import ads.completion.CompletionState
import ads.request.AdRequestListener
import app.adapter.AdShowListeners
import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue
import java.util.concurrent.CopyOnWriteArrayList

/** What a network adapter tells the mediator on load and show, in order, for the adapter tests. */
class AdEventLog : AdRequestListener, AdShowListeners.RewardedAdListener, AdShowListeners.InterstitialAdListener,
    AdShowListeners.AppOpenAdListener, AdShowListeners.BannerAdListener, AdShowListeners.NativeAdListener {
    val log = CopyOnWriteArrayList<String>()

    override fun onRequestSuccess(id: String, subNetworksResponse: List<AdNetworkFillResponse>) {
        // Each sub-network is appended as " name:fillState" with no other separator, so an empty
        // list leaves just "filled i-1".
        log += "filled $id" + subNetworksResponse.joinToString("") { " ${it.name}:${it.fillState}" }
    }

    override fun onRequestError(id: String, errorMessage: String, subNetworksResponse: List<AdNetworkFillResponse>) {
        // The sub-network responses are not written here, so a failure line is only the id and the
        // message.
        log += "failed $id $errorMessage"
    }

    override fun onAdImpression() {
        log += "impression"
    }

    override fun onAdClicked() {
        log += "click"
    }

    override fun onFailed(message: String) {
        log += "show failed $message"
    }

    override fun onAdRevenue(revenue: AdRevenue) {
        log += "revenue ${revenue.value} ${revenue.precision} ${revenue.currency}"
    }

    override fun onAdClosed(completionState: CompletionState) {
        log += "closed $completionState"
    }

    override fun onRewardEarned() {
        log += "reward"
    }
}

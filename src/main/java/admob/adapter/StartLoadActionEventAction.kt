/*
 * Maps a banner event to one listener call: an impression to onAdImpression and a click to
 * onAdClicked.
 */
package admob.adapter

import app.adapter.AdShowListeners

internal class StartLoadActionEventAction(
    private val listener: AdShowListeners.BannerAdListener
) : (AdNetworkOrder.BannerEvent) -> Unit {
    override fun invoke(event: AdNetworkOrder.BannerEvent) {
        when (event) {
            AdNetworkOrder.BannerEvent.IMPRESSION -> listener.onAdImpression()
            AdNetworkOrder.BannerEvent.CLICK -> listener.onAdClicked()
        }
    }
}

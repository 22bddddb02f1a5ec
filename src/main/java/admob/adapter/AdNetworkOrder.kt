/*
 * Keyed by banner id, with one channel of impression and click events and one of revenue events.
 * It also holds the state adapter that load results are reported through.
 */
package admob.adapter

import ir.tapsell.mediation.adnetwork.adapter.AdRevenue
import signal.SignalChannel

/**
 * Per banner id, the events that arrive after a load and reach the listener of the show.
 */
internal class AdNetworkOrder(val adRequestStateAdapter: AdRequestStateAdapter) {
    /**
     * BannerViewListener publishes into the channel for its id, found through AdUtils.getSubject.
     */
    val loadEvents = mutableMapOf<String, SignalChannel<BannerEvent>>()
    val revenueEvents = mutableMapOf<String, SignalChannel<AdRevenue>>()

    enum class BannerEvent { IMPRESSION, CLICK }
}

/*
 * Records one filled ad: its zone, waterfall, network and network zone, the bid price if there is
 * one, how long filling took, the connection type and the ad options.
 */
package ir.tapsell.mediation.ad

import ad.request.state.ConnectionType
import ads.common.AdType
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import time.Duration

/**
 * A filled ad. Its id is the request id, which is also the id the adapter keyed the loaded ad by.
 */
data class AdFillInfo(
    val requestId: String,
    val zoneId: String,
    val waterfallId: String,
    val adType: AdType,
    val adNetwork: AdNetworkKind,
    val adNetworkZoneId: String,
    val bidPrice: String?,
    val fillingDuration: Duration,
    val connectionType: ConnectionType,
    val adOptions: AdOptions,
) {
    val id: String get() = requestId
}

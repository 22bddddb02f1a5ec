package ir.tapsell.mediation.ad.waterfall

import com.squareup.moshi.JsonClass
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig

/**
 * A zone's waterfall: its network entries in the order they are tried.
 */
@JsonClass(generateAdapter = true)
class Waterfall(
    val waterfallId: String,
    val adNetworkConfigs: List<AdNetworkAdConfig>,
)

package legacy.adapter

/**
 * A loaded full-screen ad: the Tapsell Legacy zone id and the ad id it returned.
 */
internal data class InterstitialAdInfo(
    val zoneId: String,
    val adId: String,
)

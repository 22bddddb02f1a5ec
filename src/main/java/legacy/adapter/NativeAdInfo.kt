package legacy.adapter

/**
 * Container that includes Native ad id in addition to Tapsell Legacy zone id
 * @param zoneId The zone id.
 * @param adId The native ad id.
 */
internal data class NativeAdInfo(
    val zoneId: String,
    val adId: String,
)

/*
 * Models one waterfall entry per ad format. The base holds adNetwork, zoneId, gapTime and timeout,
 * and each subclass fixes the type of options. Each subclass is decoded by its own generated Moshi
 * adapter, so the format decides which class to read.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.tapsell.mediation.adnetwork.AdOptions
import time.Duration

/**
 * A waterfall entry as the server sends it; the network is still a plain name.
 */
sealed class RawAdNetworkAdConfig(
    @Json(name = "adNetwork") val adNetwork: String,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "gapTime") val gapTime: Duration,
    @Json(name = "timeout") val timeout: Duration,
) {
    /**
     * Abstract so that subclasses can narrow its type: Native requires AdOptions.Native, while the
     * others take any AdOptions.
     */
    @Json(name = "options")
    abstract val options: AdOptions

    /**
     * Only Native adds a field: nativeVideoOnly falls back to false when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    class Native(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        @Json(name = "nativeVideoOnly") val nativeVideoOnly: Boolean = false,
        override val options: AdOptions.Native,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    /**
     * Banner, PreRoll, AppOpen, Interstitial and Rewarded share one shape and differ only in type,
     * which is what tells the formats apart.
     */
    @JsonClass(generateAdapter = true)
    class Banner(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    class PreRoll(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    class AppOpen(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    class Interstitial(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    /**
     * gapTime and timeout are Durations, read and written by whatever Duration adapter the Moshi
     * holds.
     */
    @JsonClass(generateAdapter = true)
    class Rewarded(
        adNetwork: String,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : RawAdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)
}

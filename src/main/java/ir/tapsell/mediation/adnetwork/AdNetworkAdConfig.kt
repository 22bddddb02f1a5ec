/*
 * Describes one placement's configuration for a single ad network as a sealed hierarchy, with one
 * subclass per ad format: Native, Banner, PreRoll, AppOpen, Interstitial and Rewarded. The network
 * kind, zone identifier, gap time and timeout sit in the base class, and each subclass fixes the
 * type of its options property. Because the hierarchy is sealed, a when over an AdNetworkAdConfig
 * can cover the six formats without an else branch. Every class carries a Moshi annotation
 * requesting a generated adapter, and the keys come from the Json annotations on each property.
 */
package ir.tapsell.mediation.adnetwork

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import time.Duration

/**
 * The shared fields live in the base constructor. Each subclass passes them through unchanged and
 * supplies only its own options.
 * Stored as JSON, an entry names its kind under "type".
 */
@JsonClass(generateAdapter = true)
sealed class AdNetworkAdConfig(
    @Json(name = "adNetwork") val adNetwork: AdNetworkType.AdNetworkKind,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "gapTime") val gapTime: Duration,
    @Json(name = "timeout") val timeout: Duration,
) {

    /**
     * Abstract so that each subclass can narrow the type; Native demands AdOptions.Native, while
     * the other five formats accept any AdOptions.
     */
    @Json(name = "options")
    abstract val options: AdOptions

    /**
     * Native is public while the other five formats are internal, so only Native configs can be
     * named outside this module; nativeVideoOnly is false when a constructor call omits it.
     */
    @JsonClass(generateAdapter = true)
    class Native(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        @Json(name = "nativeVideoOnly") val nativeVideoOnly: Boolean = false,
        override val options: AdOptions.Native
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    /**
     * Banner, PreRoll, AppOpen, Interstitial and Rewarded have identical constructors and differ
     * only by class, which is what separates the formats at runtime.
     */
    @JsonClass(generateAdapter = true)
    internal class Banner(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    internal class PreRoll(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    internal class AppOpen(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    internal class Interstitial(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)

    @JsonClass(generateAdapter = true)
    internal class Rewarded(
        adNetwork: AdNetworkType.AdNetworkKind,
        zoneId: String,
        gapTime: Duration,
        timeout: Duration,
        override val options: AdOptions,
    ) : AdNetworkAdConfig(adNetwork, zoneId, gapTime, timeout)
}

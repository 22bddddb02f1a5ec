/*
 * Models a zone's waterfall as a sealed family with one subclass per ad kind, each pairing a
 * waterfallId with a list of configs of that same kind only.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A zone's waterfall as the server sends it. The JSON object names its kind under "type" (AppOpen,
 * Banner, Interstitial, Native, PreRoll or Rewarded).
 */
@JsonClass(generateAdapter = true)
sealed class WaterfallResponse {
    /**
     * The properties are abstract so callers can read the id and the list from any kind, while
     * each subclass narrows the list's element type; a Banner response, for example, holds only
     * RawAdNetworkAdConfig.Banner entries.
     */
    @Json(name = "waterfallId")
    abstract val waterfallId: String

    @Json(name = "waterfall")
    abstract val waterfall: List<RawAdNetworkAdConfig>

    /**
     * Overriding with a narrower List type compiles because Kotlin's read-only List is covariant
     * in its element type.
     */
    @JsonClass(generateAdapter = true)
    class AppOpen(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.AppOpen>,
    ) : WaterfallResponse()

    @JsonClass(generateAdapter = true)
    class Banner(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.Banner>,
    ) : WaterfallResponse()

    @JsonClass(generateAdapter = true)
    class Interstitial(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.Interstitial>,
    ) : WaterfallResponse()

    @JsonClass(generateAdapter = true)
    class Native(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.Native>,
    ) : WaterfallResponse()

    @JsonClass(generateAdapter = true)
    class PreRoll(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.PreRoll>,
    ) : WaterfallResponse()

    @JsonClass(generateAdapter = true)
    class Rewarded(
        override val waterfallId: String,
        override val waterfall: List<RawAdNetworkAdConfig.Rewarded>,
    ) : WaterfallResponse()
}

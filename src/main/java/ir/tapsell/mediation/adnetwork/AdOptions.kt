/*
 * Marker interfaces with no members. The @JsonClass marks make Moshi look up the adapter classes
 * named AdOptionsJsonAdapter and AdOptions_NativeJsonAdapter for these two types.
 */
package ir.tapsell.mediation.adnetwork

import com.squareup.moshi.JsonClass

/**
 * Show options handed with an ad to its adapter, one kind per ad format.
 */
@JsonClass(generateAdapter = true)
interface AdOptions {
    interface AppOpenOptions : AdOptions
    interface BannerOptions : AdOptions
    interface InterstitialOptions : AdOptions
    @JsonClass(generateAdapter = true)
    interface Native : AdOptions
    interface RewardedOptions : AdOptions
}

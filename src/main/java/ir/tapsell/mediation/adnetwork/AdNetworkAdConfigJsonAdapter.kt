/*
 * Passes LabeledJsonAdapter the six subtypes of AdNetworkAdConfig it covers: app open, banner,
 * interstitial, native, pre-roll and rewarded.
 */
package ir.tapsell.mediation.adnetwork

import com.squareup.moshi.Moshi

internal class AdNetworkAdConfigJsonAdapter(moshi: Moshi) : LabeledJsonAdapter<AdNetworkAdConfig>(
    moshi,
    listOf(
        AdNetworkAdConfig.AppOpen::class.java,
        AdNetworkAdConfig.Banner::class.java,
        AdNetworkAdConfig.Interstitial::class.java,
        AdNetworkAdConfig.Native::class.java,
        AdNetworkAdConfig.PreRoll::class.java,
        AdNetworkAdConfig.Rewarded::class.java,
    ),
)

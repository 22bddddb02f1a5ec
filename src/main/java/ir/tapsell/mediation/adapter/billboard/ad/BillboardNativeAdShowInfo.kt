/*
 * Pairs a mediation ad id with its billboard native ad content; both are non-null.
 */
package ir.tapsell.mediation.adapter.billboard.ad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillboardNativeAdShowInfo(
    val mediationAdId: String,
    val content: BillboardNativeAdContent,
)

/*
 * Holds four non-null revenue fields that Moshi converts to and from JSON through a generated
 * adapter.
 */
package ir.tapsell.mediation.adapter.yandex.adaptation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RawRevenueData(
    val currency: String,
    val revenue: Double,
    val revenueUSD: Double,
    val precision: String
)

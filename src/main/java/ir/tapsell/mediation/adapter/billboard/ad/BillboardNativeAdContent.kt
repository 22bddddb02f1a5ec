/*
 * Holds one native billboard ad read from JSON. Only `adId` is required; the title, description,
 * text and image URLs may be null.
 */
package ir.tapsell.mediation.adapter.billboard.ad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillboardNativeAdContent(
    val adId: String,
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val callToActionText: String?,
    val imageUrl: String?,
)

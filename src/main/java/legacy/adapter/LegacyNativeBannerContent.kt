/*
 * Carries the text and image fields of a loaded native banner; every field may be null.
 */
package legacy.adapter

internal data class LegacyNativeBannerContent(
    val adId: String?,
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val callToActionText: String?,
    val portraitImageUrl: String?,
    val landscapeImageUrl: String?,
)

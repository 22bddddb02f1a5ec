/*
 * Defines the ad request kinds, each carrying a zone id, with Banner alone adding a banner size.
 * Each subclass is annotated so Moshi generates a JSON adapter for it.
 */
package ir.tapsell.mediation.billboard.ad.load

import ads.request.BannerSize
import com.squareup.moshi.JsonClass

abstract class AdRequest(val zoneId: String) {

    @JsonClass(generateAdapter = true)
    class Interstitial(zoneId: String) : AdRequest(zoneId)
    /**
     * Banner is the only kind AdRegistry.addAd checks for, to record its size.
     */
    @JsonClass(generateAdapter = true)
    class Banner(zoneId: String, val bannerSize: BannerSize) : AdRequest(zoneId)
    @JsonClass(generateAdapter = true)
    class Rewarded(zoneId: String) : AdRequest(zoneId)
    @JsonClass(generateAdapter = true)
    class PreRoll(zoneId: String) : AdRequest(zoneId)
    @JsonClass(generateAdapter = true)
    class Native(zoneId: String) : AdRequest(zoneId)

}

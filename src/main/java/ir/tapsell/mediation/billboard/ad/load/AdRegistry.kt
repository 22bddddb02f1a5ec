/*
 * Keeps loaded ads in a map keyed by ad id; for banner requests, addAd also stores the requested
 * banner size under the same id in the shared size store.
 */
package ir.tapsell.mediation.billboard.ad.load

import billboard.model.Ad
import billboard.ui.BannerSizeStore

class AdRegistry(private val bannerAdSizeHolder: BannerSizeStore) {

    fun removeAd(id: String): Ad? {
        return ads.remove(id)
    }

    fun addAd(request: AdRequest, ad: Ad) {
        ads[ad.id] = ad
        if(request is AdRequest.Banner){
            val size = request.bannerSize
            // Remember the requested size of a banner ad by its id
            bannerAdSizeHolder.sizes[ad.id] = size
        }
    }

    private val ads = mutableMapOf<String, Ad>()

    /**
     * Returns the live backing map, so edits through it change what get and removeAd see.
     */
    val entries: MutableMap<String, Ad>
        get() = ads

    operator fun get(id: String): Ad? = ads[id]
}

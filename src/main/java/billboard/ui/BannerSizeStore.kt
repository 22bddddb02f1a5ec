/*
 * A plain mutable map; AdController reads it when it attaches a banner.
 */
package billboard.ui

import ads.request.BannerSize

/**
 * The size each loaded banner ad was requested with, by ad id.
 */
class BannerSizeStore {
    val sizes: MutableMap<String, BannerSize> = mutableMapOf()
}

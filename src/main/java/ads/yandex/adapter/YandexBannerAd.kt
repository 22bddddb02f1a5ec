/*
 * Pairs a loaded banner view with the size it was loaded at, so it can be laid out when shown.
 */
package ads.yandex.adapter

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView

data class YandexBannerAd(val view: BannerAdView, val size: BannerAdSize)

package app.billboard

import billboard.element.BillboardElement
import billboard.nativead.NativeAd
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo
import java.util.LinkedHashMap

internal class NativeAdResolver {
    val resolvedAds = LinkedHashMap<String, BillboardNativeAdShowInfo>()

    companion object {
        fun findNativeAd(adId: String, items: List<BillboardElement>): NativeAd? {
            // Only the first item with this tag is checked; null if none matches or it isn't a
            // NativeAd.
            return items.find { it.tag == adId }?.let { if (it is NativeAd) it else null }
        }
    }
}

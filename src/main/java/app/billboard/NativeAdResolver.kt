package app.billboard

import billboard.element.BillboardElement
import billboard.nativead.NativeAd
import ir.tapsell.mediation.adapter.billboard.ad.BillboardNativeAdShowInfo
import java.util.LinkedHashMap

internal class NativeAdResolver {
    val resolvedAds = LinkedHashMap<String, BillboardNativeAdShowInfo>()

    companion object {
        fun findNativeAd(tag: String, elements: List<BillboardElement>): NativeAd? {
            // Only the first element with this tag is checked; null if none matches or it isn't a
            // NativeAd.
            return elements.find { it.tag == tag }?.let { if (it is NativeAd) it else null }
        }
    }
}

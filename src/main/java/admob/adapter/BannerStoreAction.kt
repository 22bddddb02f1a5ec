/*
 * Records a created banner view in the adapter's bannerViews under its request item id, replacing
 * any earlier view.
 */
package admob.adapter

import com.google.android.gms.ads.AdView

internal class BannerStoreAction(
    private val bannerAdapter: BannerAdapter,
    private val id: String,
    private val bannerView: AdView
) : () -> Unit {
    override fun invoke() {
        bannerAdapter.bannerViews[id] = bannerView
    }
}

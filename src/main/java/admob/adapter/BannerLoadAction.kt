/*
 * Creates and starts one AdMob banner for a single request item. It builds an AdView on the
 * activity when one is given, otherwise on the adapter's context. It sets the zone id as the ad
 * unit, maps the requested BannerSize, attaches a BannerViewListener and calls loadAd. It then
 * hands the view to BannerStoreAction so showBanner can find it under the id.
 */
package admob.adapter

import android.app.Activity
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

internal class BannerLoadAction(
    private val activity: Activity?,
    private val bannerAdapter: BannerAdapter,
    private val request: BannerMediationRequest,
    private val id: String,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        val bannerView = AdView(activity ?: bannerAdapter.context).also { bannerView ->
            bannerView.setAdUnitId(request.zoneId)
            bannerView.setAdSize(
                when (request.bannerSize) {
                    BannerSize.BANNER_320_50 -> AdSize.BANNER
                    BannerSize.BANNER_320_100 -> AdSize.LARGE_BANNER
                    BannerSize.BANNER_300_250 -> AdSize.MEDIUM_RECTANGLE
                    BannerSize.BANNER_468_60 -> AdSize.FULL_BANNER
                    BannerSize.BANNER_728_90 -> AdSize.LEADERBOARD
                    BannerSize.BANNER_160_600 -> AdSize.WIDE_SKYSCRAPER
                    BannerSize.BANNER_300_50 -> AdSize(300, 50)
                    BannerSize.BANNER_320_90 -> AdSize(320, 90)
                    BannerSize.BANNER_250_250 -> AdSize(250, 250)
                    BannerSize.BANNER_ADAPTIVE -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        bannerAdapter.context,
                        -1
                    )
                }
            )
            // Inside this scope the listener receives the adapter's requestStateTracker, and
            // ResponseInfoProvider reads the view's response info only when it is asked.
            with(bannerAdapter.requestStateTracker) {
                bannerView.setAdListener(
                    BannerViewListener(
                        AdType.BANNER,
                        listener,
                        ResponseInfoProvider(bannerView),
                        this,
                        id
                    )
                )
            }
            // The ad unit, size and listener are all set before loadAd is called.
            bannerView.loadAd(AdRequest.Builder().build())
        }
        executeNow(
            BannerStoreAction(
                bannerAdapter,
                id, bannerView
            )
        )
    }
}

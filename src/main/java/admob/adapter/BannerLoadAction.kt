package admob.adapter

import android.app.Activity
import ads.model.AdType
import ads.request.AdLoadListener
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import app.core.support.executeNow

internal class BannerLoadAction(
    private val activity: Activity?,
    private val bannerAdapter: BannerAdapter,
    private val request: BannerMediationRequest,
    private val id: String,
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        // Falls back to the adapter's context when no activity is given.
        val context = activity ?: bannerAdapter.context
        val bannerView = w4.j(context).also { bannerView ->
            bannerView.setAdUnitId(request.adUnitId)
            // The when is exhaustive over BannerSize, so a new size will not compile until it is
            // mapped here.
            bannerView.setAdSize(
                when (request.bannerSize) {
                    BannerSize.BANNER_320_50 -> w4.h.i
                    BannerSize.BANNER_320_100 -> w4.h.k
                    BannerSize.BANNER_300_250 -> w4.h.m
                    BannerSize.BANNER_468_60 -> w4.h.j
                    BannerSize.BANNER_728_90 -> w4.h.l
                    BannerSize.BANNER_160_600 -> w4.h.n
                    // These sizes have no predefined constant and are built from an explicit width
                    // and height.
                    BannerSize.BANNER_300_50 -> w4.h(300, 50)
                    BannerSize.BANNER_320_90 -> w4.h(320, 90)
                    BannerSize.BANNER_250_250 -> w4.h(250, 250)
                    // The adaptive size uses the adapter's context, not the activity, with -1
                    // passed as it is.
                    BannerSize.BANNER_ADAPTIVE -> w4.h.a(
                        bannerAdapter.context,
                        -1
                    )
                }
            )
            // The listener reports through requestStateTracker under this id.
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
            // The ad unit, size and listener are all set before b(...) is called.
            bannerView.b(w4.g.a().g())
        }
        // Stored at once, before any load result arrives, so showBanner and destroyBanner can find
        // the view by id.
        executeNow(
            BannerStoreAction(
                bannerAdapter,
                id, bannerView
            )
        )
    }
}

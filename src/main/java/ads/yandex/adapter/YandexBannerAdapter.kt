/*
 * Loads, shows and destroys Yandex banner ads, keyed by ad id. loadBanner queues one BannerAdView
 * per id, picks its size from the request, and stores the view in banners only once the SDK
 * reports it loaded. Each view's click, impression and revenue events are published into per-id
 * signal channels. showBanner subscribes the show listener to those channels and adds the view to
 * the given container. destroyBanner drops the stored banner and its container entry, then
 * destroys the view and empties the container on the serial executor.
 */
package ads.yandex.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import ads.request.BannerMediationRequest
import ads.request.BannerSize
import ads.request.AdRequestListener
import app.adapter.AdShowListeners
import app.adapter.AdOperation
import app.adapter.BannerAdapter
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import device.DeviceInfoHelper
import signal.SignalChannel
import ads.banner.AdContainer
import util.AdUtils
import ir.tapsell.mediation.adapter.yandex.adaptation.RawRevenueData
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue
import app.core.support.ExecutorUtils

class YandexBannerAdapter(
    private val infoAdapter: InfoAdapter,
    private val deviceInfo: DeviceInfoHelper,
    private val context: Context
) : BannerAdapter() {
    /**
     * Loaded banners by ad id, filled in onAdLoaded, read by showBanner and removed by
     * destroyBanner.
     */
    private val banners = mutableMapOf<String, YandexBannerAd>()
    /**
     * Container each banner was shown in, kept so destroyBanner can empty it.
     */
    private val containers = mutableMapOf<String, AdContainer>()
    /**
     * Per-id channels that carry SDK events to show listeners; publishers and subscribers both
     * look them up through AdUtils.getSubject with the same id.
     */
    private val impressionSignals = mutableMapOf<String, SignalChannel<Boolean>>()
    private val clickSignals = mutableMapOf<String, SignalChannel<Boolean>>()
    /**
     * Carries the revenue parsed from impression raw data.
     */
    private val revenueSignals = mutableMapOf<String, SignalChannel<AdRevenue>>()
    override fun destroyBanner(id: String) {
        // Throws when the id was never loaded or was already destroyed, because the entry is
        // removed here.
        val ad = banners.remove(id) ?: throw AdNotFoundException(
            AdNetworkKind.Yandex,
            type,
            id,
            AdOperation.DESTROY
        )
        // View work goes through executeSerially, the same path showBanner uses to add the view.
        ExecutorUtils.executeSerially {
            ad.view.destroy()
        }
        // A banner that was loaded but never shown has no container entry, so this step is skipped
        // for it.
        containers.remove(id)?.let { container ->
            ExecutorUtils.executeSerially {
                container.removeAllViews()
            }
        }
    }

    override fun loadBanner(
        request: BannerMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        // Each id gets its own view and its own event listener, which captures id so that its
        // events reach that id's channels and map entry.
        for (id in request.items) {
            ExecutorUtils.executeSerially {
                // Falls back to the adapter's context when no activity is passed.
                val view = BannerAdView(activity ?: context).apply {
                    // Sizes use the adapter's context, not the view's own context.
                    val size = when (request.bannerSize) {
                        // Adaptive banners span the screen width reported by deviceInfo.
                        BannerSize.BANNER_ADAPTIVE -> BannerAdSize.stickySize(
                            this@YandexBannerAdapter.context,
                            deviceInfo.screenSize.x
                        )

                        BannerSize.BANNER_300_250 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 300, 250)
                        BannerSize.BANNER_160_600 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 160, 600)
                        BannerSize.BANNER_250_250 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 250, 250)
                        BannerSize.BANNER_320_100 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 320, 100)
                        BannerSize.BANNER_320_50 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 320, 50)
                        BannerSize.BANNER_320_90 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 320, 90)
                        BannerSize.BANNER_468_60 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 468, 60)
                        BannerSize.BANNER_728_90 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 728, 90)
                        BannerSize.BANNER_300_50 -> BannerAdSize.fixedSize(this@YandexBannerAdapter.context, 300, 50)

                        else -> BannerAdSize.inlineSize(
                            this@YandexBannerAdapter.context,
                            deviceInfo.screenSize.x,
                            deviceInfo.screenSize.y / 3
                        )
                    }

                    // The same size is later stored in YandexBannerAd, so showBanner can lay the
                    // view out from it.
                    setAdSize(size)
                    setAdUnitId(request.zoneId)
                    setBannerAdEventListener(
                        object : BannerAdEventListener {
                            override fun onAdClicked() {
                                ExecutorUtils.executeNow {
                                    // Clicks reach only listeners that showBanner has subscribed
                                    // for this id.
                                    AdUtils.getSubject(clickSignals, id).publish(true)
                                }
                            }

                            override fun onAdFailedToLoad(error: AdRequestError) {
                                ExecutorUtils.executeNow {
                                    // On failure nothing is stored, so a later showBanner or
                                    // destroyBanner for this id throws.
                                    listener.onRequestError(
                                        id,
                                        AdErrorFormatter.formatError(
                                            error
                                        ), emptyList()
                                    )
                                }
                            }

                            override fun onAdLoaded() {
                                ExecutorUtils.executeNow {
                                    // The view is stored only at this point, so showBanner for
                                    // this id throws until the load completes.
                                    banners[id] = YandexBannerAd(this@apply, size)
                                    listener.onRequestSuccess(id, emptyList())
                                }
                            }

                            override fun onImpression(impressionData: ImpressionData?) {
                                ExecutorUtils.executeNow {
                                    // The impression is always signalled, but revenue is published
                                    // only when raw data is present. That raw data is parsed into
                                    // RawRevenueData, and its precision string is mapped by
                                    // InfoAdapter.
                                    AdUtils.getSubject(impressionSignals, id).publish(true)
                                    impressionData?.rawData?.let { rawData ->
                                        val rawRevenueData = infoAdapter.moshi.fromJson(
                                            RawRevenueData::class.java,
                                            rawData
                                        )
                                        AdUtils.getSubject(revenueSignals, id).publish(
                                            AdRevenue(
                                                rawRevenueData.revenue,
                                                infoAdapter.parsePrecision(rawRevenueData.precision),
                                                rawRevenueData.currency
                                            )
                                        )
                                    }
                                }
                            }

                            // Leaving and returning to the app are not reported to any listener.
                            override fun onLeftApplication() {
                            }

                            override fun onReturnedToApplication() {
                            }
                        }
                    )
                    // The zone id was set through setAdUnitId above, so the request itself is
                    // built with no extra settings.
                    loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    override fun showBanner(
        id: String,
        container: AdContainer,
        options: AdOptions.BannerOptions?,
        activity: Activity,
        listener: AdShowListeners.BannerAdListener
    ) {
        // Throws before any subscription is made when the id has no loaded banner.
        val ad = banners[id] ?: throw AdNotFoundException(
            AdNetworkKind.Yandex,
            type,
            id
        )
        // Subscribes this show's listener to the id's channels, so events that the SDK callbacks
        // publish from here on reach it.
        AdUtils.getSubject(impressionSignals, id).subscribe {
            listener.onAdImpression()
        }
        AdUtils.getSubject(clickSignals, id).subscribe {
            listener.onAdClicked()
        }
        AdUtils.getSubject(revenueSignals, id).subscribe { revenue ->
            listener.onAdRevenue(revenue)
        }
        // Recorded so that destroyBanner can clear this container later.
        containers[id] = container
        ExecutorUtils.executeSerially {
            // The view is sized from the stored BannerAdSize, converted from dp to pixels and
            // centered; a 320 by 50 banner gets dpToPx(320) by dpToPx(50).
            ad.view.layoutParams = FrameLayout.LayoutParams(
                AdUtils.dpToPx(
                    context,
                    ad.size.width
                ), AdUtils.dpToPx(context, ad.size.height), Gravity.CENTER
            )
            container.addView(ad.view)
        }
    }
}

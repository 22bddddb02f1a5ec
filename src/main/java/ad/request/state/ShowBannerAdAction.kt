/*
 * Shows a banner in a caller-supplied AdContainer when the debouncer runs it. The container is
 * expected to be empty, so existing children trigger a warning and a RemoveViewsAction on the
 * serial executor. The fill is then claimed, its adapter fetched, and showBanner called with a
 * BannerImpression that reports through the ReportManager.
 */
package ad.request.state

import app.adapter.BannerAdapter
import app.adapter.BannerImpression
import android.app.Activity
import android.util.Log
import app.core.support.ExecutorUtils
import ads.banner.AdContainer
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.core.CoreLogTags

internal class ShowBannerAdAction(
    private val controller: AdShowDebouncer,
    private val container: AdContainer,
    private val adId: String,
    private val activity: Activity,
    private val callback: AdEventListener,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (container.childCount > 0) {
            Log.w(
                CoreLogTags.coreTag,
                "Provided ad container cannot contain any child views. The views will be removed.",
            )
            // Removal is queued with executeSerially rather than run inline here.
            ExecutorUtils.executeSerially(RemoveViewsAction(container))
        }

        val showHandler = controller.showHandler
        // Claiming with the listener returns null when no fill exists for the id, and then no
        // banner is shown.
        val fillInfo = showHandler.claimAdFillInfo(adId, callback)
        // An adapter that isn't a BannerAdapter is skipped; options that aren't BannerOptions are
        // passed as null.
        fillInfo?.let {
            (showHandler.requireAdapter(fillInfo.adNetwork, fillInfo.adType) as? BannerAdapter)
                ?.showBanner(
                    adId = fillInfo.id,
                    adContainer = container,
                    options = fillInfo.adOptions as? AdOptions.BannerOptions,
                    activity = activity,
                    callback = BannerImpression(fillInfo, callback, showHandler.reportManager)
                )
        }
    }
}

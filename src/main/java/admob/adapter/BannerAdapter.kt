/*
 * Keeps AdMob banner views by request item id and drives their load, show and destroy. Loading
 * hands one BannerLoadAction per id to executeSerially; that action creates the AdView and then
 * stores it in bannerViews. Showing needs that stored view: it subscribes the listener to the id's
 * load and revenue events, records the container and attaches the view. Destroying removes both
 * the view entry and the container entry.
 */
package admob.adapter

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.BannerMediationRequest
import ads.banner.AdContainer
import app.adapter.AdOperation
import app.adapter.AdShowListeners
import app.adapter.BannerAdapter as BaseBannerAdapter
import app.core.support.ExecutorUtils.executeSerially
import com.google.android.gms.ads.AdView
import util.AdUtils
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class BannerAdapter(
    adRequestStateAdapter: AdRequestStateAdapter,
    internal val context: Context
) : BaseBannerAdapter() {

    /**
     * Filled by BannerStoreAction right after loadAd is called, whatever the load result turns out
     * to be.
     */
    internal val bannerViews = LinkedHashMap<String, AdView>()
    internal val containers = LinkedHashMap<String, AdContainer>()
    internal val requestStateTracker = AdNetworkOrder(adRequestStateAdapter)

    /**
     * The view lookup runs first, so an unknown id throws AdNotFoundException before its container
     * entry, if any, is touched. The destroy is queued before the container is cleared.
     */
    override fun destroyBanner(id: String) {
        bannerViews.remove(id)?.let {
            executeSerially(BannerDestroyAction(it))
        } ?: throw AdNotFoundException(
            AdNetworkType.AdNetworkKind.Admob,
            AdType.BANNER,
            id,
            AdOperation.DESTROY
        )
        containers.remove(id)?.let {
            executeSerially(ContainerClearAction(it))
        }
    }

    override fun loadBanner(request: BannerMediationRequest, activity: Activity?, listener: AdRequestListener) {
        request.items.forEach { id ->
            executeSerially(
                BannerLoadAction(
                    activity, this, request, id,
                    listener
                )
            )
        }
    }

    override fun showBanner(
        id: String,
        container: AdContainer,
        adOptions: AdOptions.BannerOptions?,
        activity: Activity,
        listener: AdShowListeners.BannerAdListener
    ) {
        bannerViews[id]?.let { bannerView ->
            with(requestStateTracker) {
                // Both subscriptions are keyed by id on the same tracker that each
                // BannerViewListener of this adapter receives.
                AdUtils.getSubject(loadEvents, id).subscribe(action = StartLoadActionEventAction(listener))
                AdUtils.getSubject(revenueEvents, id).subscribe(action = StartRevenueEventAction(listener))
            }
            // Replaces any container recorded earlier for this id, so destroyBanner clears the
            // latest one.
            containers[id] = container
            executeSerially(
                BannerViewAttachAction(
                    bannerView = bannerView,
                    listener = listener,
                    bannerAdapter = this,
                    container = container
                )
            )
        } ?: throw AdNotFoundException(
            AdNetworkType.AdNetworkKind.Admob,
            AdType.BANNER,
            id
        )
    }
}

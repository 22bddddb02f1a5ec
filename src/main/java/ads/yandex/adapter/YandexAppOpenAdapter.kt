/*
 * Yandex app-open adapter that queues one AppOpenLoadAction for each requested id and, on show,
 * hands a stored ad to an AppOpenShowAction. Loaded ads are kept in the public appOpenAds map
 * keyed by ad id. This class only reads that map, so an ad must be stored under its id before
 * showAppOpen is called for it. Both loads and shows are queued through
 * ExecutorUtils.executeSerially.
 */
package ads.yandex.adapter

import android.app.Activity
import android.content.Context
import ads.request.AppOpenMediationRequest
import ads.request.AdRequestListener
import app.adapter.AdShowListeners
import app.adapter.AppOpenAdapter
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.appopenad.AppOpenAd
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class YandexAppOpenAdapter(
    val infoAdapter: InfoAdapter,
    val context: Context
) : AppOpenAdapter() {
    val appOpenAds = mutableMapOf<String, AppOpenAd>()
    override fun loadAppOpen(
        request: AppOpenMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        // Each id gets its own load action, and all of them share the same request and listener.
        for (id in request.items) {
            ExecutorUtils.executeSerially(
                AppOpenLoadAction(
                    activity = activity,
                    adapter = this,
                    requestConfig = request,
                    adId = id,
                    listener = listener,
                )
            )
        }
    }

    override fun showAppOpen(
        id: String,
        options: AdOptions.AppOpenOptions?,
        activity: Activity,
        listener: AdShowListeners.AppOpenAdListener
    ) {
        // Throws at once, before anything is queued, when the id has no stored ad; a found ad
        // stays in the map.
        val ad = appOpenAds[id] ?: throw AdNotFoundException(
            AdNetworkKind.Yandex,
            type,
            id
        )
        ExecutorUtils.executeSerially(
            AppOpenShowAction(
                ad = ad,
                activity = activity,
                listener = listener,
                adapter = this
            )
        )
    }
}

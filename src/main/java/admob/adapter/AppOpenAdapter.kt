/*
 * Loads and shows AdMob app-open ads. Each id in a request gets its own AppOpenLoadAction, handed
 * to executeSerially. A show looks up the AppOpenAd held in appOpenAds under that id and hands an
 * AppOpenShowAction to executeSerially.
 */
package admob.adapter

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.AppOpenMediationRequest
import app.adapter.AdShowListeners
import app.adapter.AppOpenAdapter as BaseAppOpenAdapter
import app.core.support.ExecutorUtils.executeSerially
import com.google.android.gms.ads.appopen.AppOpenAd
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException

class AppOpenAdapter(
    val adRequestStateAdapter: AdRequestStateAdapter,
    val context: Context
) : BaseAppOpenAdapter() {

    /**
     * Insertion-ordered map from request item id to its AppOpenAd. showAppOpen only reads it, so
     * an entry stays after it is shown.
     */
    val appOpenAds = LinkedHashMap<String, AppOpenAd>()

    override fun loadAppOpen(
        request: AppOpenMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        request.items.forEach { id ->
            executeSerially(
                AppOpenLoadAction(activity, this, request, id, listener)
            )
        }
    }

    override fun showAppOpen(
        id: String,
        adOptions: AdOptions.AppOpenOptions?,
        activity: Activity,
        listener: AdShowListeners.AppOpenAdListener
    ) {
        // An unknown id throws AdNotFoundException at once, before anything is queued.
        appOpenAds[id]?.let {
            executeSerially(
                AppOpenShowAction(it, listener, activity)
            )
        } ?: throw AdNotFoundException(
            AdNetworkType.AdNetworkKind.Admob,
            AdType.APP_OPEN,
            id
        )
    }
}

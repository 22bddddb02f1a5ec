/*
 * Starts one AdMob app open load, using the request's zone id as the ad unit id and a default
 * AdRequest. The result goes to an AppOpenLoadCallback bound to the same adapter, id and listener.
 */
package admob.adapter

import android.app.Activity
import ads.request.AdRequestListener
import ads.request.AppOpenMediationRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenLoadAction(
    private val activity: Activity?,
    private val appOpenAdapter: AppOpenAdapter,
    private val request: AppOpenMediationRequest,
    private val id: String,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        // Uses the activity when one is given, otherwise the adapter's context.
        AppOpenAd.load(
            activity ?: appOpenAdapter.context,
            request.zoneId, AdRequest.Builder().build(),
            AppOpenLoadCallback(appOpenAdapter, id, listener)
        )
    }
}

/*
 * Runs when the zone's debounced request fires and forwards one NativeRequest, with the listener,
 * to the shared request handler.
 */
package ad.request.state

import android.app.Activity
import android.util.Log
import ads.request.NativeRequest
import ir.tapsell.mediation.core.CoreLogTags

/**
 * Requests native ads for [zoneId], capping [requestCount] at the configured maximum.
 */
public class NativeRequestCallback(
    private val requestManager: AdRequestManager,
    private val zoneId: String,
    private val activity: Activity?,
    private val listener: PromiseAdListener,
    private val requestCount: Int
) : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") debounced: Boolean) {
        // The cap is read from the config key maxAllowedJointNativeRequests, defaulting to 5, at
        // each firing, so a config change applies to the next request.
        var count = requestManager.tapsellConfig.getInt("maxAllowedJointNativeRequests", 5)
        // Only the upper bound is enforced. With the default 5, asking for 8 sends 5 and logs an
        // error, asking for 3 sends 3, and zero or a negative count is passed through as is.
        if (requestCount > count) {
            Log.e(CoreLogTags.coreTag, "Requested number of ads exceeds the maximum of $count. The maximum will be used.")
        } else {
            count = requestCount
        }
        requestManager.requestHandler.requestAd(
            request = NativeRequest(zoneId),
            activity = activity,
            internal = null,
            listener = listener,
            count = count
        )
    }
}

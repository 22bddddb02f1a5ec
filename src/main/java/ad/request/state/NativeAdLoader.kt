/*
 * Looks up the AdapterHolder when invoked and, if it is found, submits a request for the zone
 * through a NativeRequestCallback carrying the requested count. That callback later bounds the
 * count by config. The promise is settled through PromiseAdListener. When the component is
 * missing, the failure is reported and the promise is rejected with the multiple-native message.
 */
package ad.request.state

import mediator.AdapterHolder
import app.core.support.ComponentRegistry
import com.facebook.react.bridge.Promise
import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.internal.TapsellException

public class NativeAdLoader(
    private val zoneId: String,
    private val requestCount: Int,
    private val promise: Promise
) : () -> Unit {
    override fun invoke() {
        val errorMessage = "Unable to request for multiple native ads."
        val adapterHolder: AdapterHolder? = ComponentRegistry.findComponent(AdapterHolder::class.java)
        // A missing component is reported, not thrown, and the promise is rejected.
        if (adapterHolder == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                errorMessage
            )
            promise.reject(TapsellException(errorMessage))
        }

        if (adapterHolder != null) {
            val requestManager = adapterHolder.requestManager
            val activity = adapterHolder.activityProvider.activity
            val listener = PromiseAdListener(promise)
            // requestCount is not validated here, so zero or negative values reach
            // NativeRequestCallback unchanged.
            requestManager.requestAd(
                zoneId,
                NativeRequestCallback(requestManager, zoneId, activity, listener, requestCount)
            )
        }
    }
}

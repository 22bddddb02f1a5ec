/*
 * Handles a JS call to request a rewarded ad for a zone. The promise is wrapped in a
 * PromiseAdListener, and a RewardedAdRequestCallback goes to the manager's per-zone requestAd.
 * When the mediator component cannot be found, the failure is reported and the promise is rejected
 * at once.
 */
package ad.request.state

import ads.common.AdType
import mediator.AdapterHolder
import app.core.support.ComponentRegistry
import com.facebook.react.bridge.Promise
import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.internal.TapsellException

public class RewardedAdLoader(
    private val zoneId: String,
    private val promise: Promise
) : () -> Unit {
    override fun invoke() {
        val adType = AdType.REWARDED
        // One text serves both the error report and the rejection.
        val errorMessage = "Unable to request for $adType ad."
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

        // Checked again rather than returning early, so the null path ends after the rejection
        // above.
        if (adapterHolder != null) {
            val requestManager = adapterHolder.requestManager
            // May be null; the request callback receives it as is.
            val activity = adapterHolder.activityProvider.activity
            val listener = PromiseAdListener(promise)
            // Goes through the per-zone debouncer, so rapid repeated calls for the same zone
            // collapse into one request.
            requestManager.requestAd(
                zoneId,
                RewardedAdRequestCallback(requestManager, zoneId, activity, listener)
            )
        }
    }
}

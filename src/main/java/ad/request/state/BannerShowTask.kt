/*
 * Turns an integer banner type into a BannerSize and submits a banner request for the zone through
 * the mediator's request manager, whose outcome settles the promise through PromiseAdListener. A
 * missing component is reported and rejected. An integer that matches no size is rejected with
 * that value, and no request is made. Every failure path ends the method's work right after the
 * rejection.
 */
package ad.request.state

import mediator.AdapterHolder
import ads.common.AdType
import app.core.support.ComponentRegistry
import com.facebook.react.bridge.Promise
import ads.request.BannerSize
import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.internal.TapsellException

public class BannerShowTask(
    private val zoneId: String,
    private val bannerTypeValue: Int,
    private val promise: Promise
) : () -> Unit {
    override fun invoke() {
        // The ad type is used only to build the error message.
        val adType = AdType.BANNER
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

        if (adapterHolder != null) {
            val requestManager = adapterHolder.requestManager
            // The activity is read at run time and may be null, which BannerRequestCallback
            // accepts.
            val activity = adapterHolder.activityProvider.activity
            // Maps the integer by BannerSize.value. An unknown integer rejects the promise before
            // any request.
            val type: BannerSize = BannerSize.entries.firstOrNull { it.value == bannerTypeValue }
                ?: return promise.reject(TapsellException("Invalid value was received for banner type integer: $bannerTypeValue"))
            val listener = PromiseAdListener(promise)
            // The callback captures the resolved size, the activity and the listener, so all three
            // are fixed before any debouncing happens.
            requestManager.requestAd(
                zoneId,
                BannerRequestCallback(requestManager, zoneId, type, activity, listener)
            )
        }
    }
}

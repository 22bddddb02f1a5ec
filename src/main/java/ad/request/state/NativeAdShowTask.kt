/*
 * Shows a native ad by id. It finds the mediator component and the current activity, then builds a
 * native container view on the serial executor. Then it asks the show controller to show the ad
 * with a ShowNativeAdAction carrying the view, the activity and a NativeAdCallback. Each missing
 * piece is reported through ErrorReporter, and no show is started.
 */
package ad.request.state

import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.views.ntv.NativeAdViewContainer
import ir.tapsell.mediation.core.CoreLogTags
import mediator.AdapterHolder
import ads.nativead.NativeAdContainer
import ads.common.AdType

internal class NativeAdShowTask(private val adId: String) : () -> Unit {
    override fun invoke() {
        val holder = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (holder == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                "Unable to show ${AdType.NATIVE} ad."
            )
            // Without the holder there is no show controller, so nothing can be shown.
            return
        }
        // Shared by both reports below.
        val errorMessage = "Unable to show ${AdType.NATIVE} ad."
        // The component is looked up again to obtain the current activity.
        val component = ComponentRegistry.findComponent(AdapterHolder::class.java)
        // A missing component is only logged here; the null activity check below then returns.
        if (component == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                errorMessage
            )
        }
        val activity = component?.activityProvider?.activity
        // This covers both a missing component and no current activity.
        if (activity == null) {
            ErrorReporter.reportError("Activity instance is required", CoreLogTags.coreTag, errorMessage)
            return
        }
        // The view is built inside executeSerially before executeNow is called, so the show starts
        // only after the view exists.
        ExecutorUtils.executeSerially {
            // The container wraps a NativeAdViewContainer made on the activity found above, so the
            // view belongs to that activity.
            val view = NativeAdContainer.Builder(NativeAdViewContainer(activity)).build()
            ExecutorUtils.executeNow {
                // The controller comes from the first lookup, while the activity came from the
                // second.
                val showController = holder.adShowController
                showController.show(
                    adId,
                    ShowNativeAdAction(
                        showController,
                        adId,
                        view,
                        activity,
                        NativeAdCallback(holder, adId)
                    )
                )
            }
        }
    }
}

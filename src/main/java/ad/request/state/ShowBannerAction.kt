/*
 * Shows a banner at the given position for an ad id. First it looks up the AdapterHolder and its
 * activity through ComponentRegistry. If the component is missing, it reports an error and
 * returns. The same happens when no activity is available. Otherwise it runs ShowBannerRunnable
 * serially through ExecutorUtils.
 */
package ad.request.state

import ads.common.AdType
import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils
import mediator.AdapterHolder
import ir.tapsell.mediation.core.CoreLogTags

class ShowBannerAction(
    private val bannerPosition: Int,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        // This message is attached to every error that this action reports.
        val message = "Unable to show ${AdType.BANNER} ad."

        val mediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (mediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                message
            )
        }
        if (mediator == null) {
            return
        }

        val activityMediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (activityMediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                message
            )
        }

        // The activity comes from the activity provider of the component, and either one may be
        // null.
        val activity = activityMediator?.activityProvider?.activity
        if (activity == null) {
            ErrorReporter.reportError("Activity instance is required", CoreLogTags.coreTag, message)
            return
        }
        // Running the runnable serially keeps this show in order with other work queued through
        // ExecutorUtils.
        ExecutorUtils.executeSerially(ShowBannerRunnable(activity, bannerPosition, mediator, adId))
    }
}

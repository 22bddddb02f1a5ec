/*
 * Shows a rewarded ad by id. It finds the AdapterHolder component and the current activity, and
 * reports through ErrorReporter and stops if either is missing. Otherwise it passes the id to the
 * mediator's adShowController.show along with a ShowRewardedFillAction. Show events flow back out
 * through an AdEventForwarder for the same id.
 */
package ad.request.state

import ads.common.AdType
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.CoreLogTags
import mediator.AdapterHolder

// ====================================================================
// نمایش تبلیغ جایزه‌دار با شناسه داده‌شده
// ====================================================================
internal class ShowRewardedAdAction(
    private val adId: String
) : () -> Unit {
    override fun invoke() {
        val adType = AdType.REWARDED
        val mediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (mediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                "Unable to show $adType ad."
            )
            // Returning here guarantees mediator is non-null when adShowController is read below.
            return
        }
        val message = "Unable to show $adType ad."
        val activityMediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        // No return follows this check. A null result makes activity null through the safe calls
        // below, so the method reports a second time and stops at the activity check.
        if (activityMediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                message
            )
        }
        val activity = activityMediator?.activityProvider?.activity
        if (activity == null) {
            ErrorReporter.reportError("Activity instance is required", CoreLogTags.coreTag, message)
            return
        }
        val showManager = mediator.adShowController
        showManager.show(adId, ShowRewardedFillAction(showManager, adId, activity, AdEventForwarder(mediator, adId)))
    }
}

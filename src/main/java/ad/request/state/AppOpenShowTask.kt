/*
 * Shows an app-open ad for an id when invoked. It looks up the adapter holder in the component
 * registry, takes the current activity from the holder's activity provider, then asks the holder's
 * show controller to show the ad through a fullscreen show action that wraps an interstitial
 * callback. A missing holder or activity is reported through ErrorReporter with the same "Unable
 * to show" message, and nothing is shown.
 */
package ad.request.state

import app.core.support.ComponentRegistry
import mediator.AdapterHolder
import ads.common.AdType
import ir.tapsell.mediation.core.CoreLogTags

internal class AppOpenShowTask(private val adId: String) : () -> Unit {

    override fun invoke() {
        val adType = AdType.APP_OPEN
        val message = "Unable to show $adType ad."
        val mediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        // When the lookup fails, the error is reported here and the null check below skips all
        // further work.
        if (mediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                message
            )
        }
        if (mediator != null) {
            val activityMediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
            if (activityMediator == null) {
                ErrorReporter.reportError(
                    "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                    CoreLogTags.coreTag,
                    message
                )
            }

            // activity is null when the second lookup, its provider or the activity itself is
            // null; each case ends in the "Activity instance is required" report.
            val activity = activityMediator?.activityProvider?.activity
            if (activity == null) {
                ErrorReporter.reportError(
                    "Activity instance is required",
                    CoreLogTags.coreTag,
                    message
                )
            }
            if (activity != null) {
                val showController = mediator.adShowController
                val callback = InterstitialAdCallback(mediator, adId)

                // The same adId goes to the controller and to the action, which also receives the
                // controller and the activity for the actual display.
                showController.show(
                    adId = adId,
                    callback = ShowFullscreenAdAction(
                        controller = showController,
                        adId = adId,
                        activity = activity,
                        callback = callback
                    )
                )
            }
        }
    }
}

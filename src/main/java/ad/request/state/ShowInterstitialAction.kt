/*
 * Starts an interstitial show by ad id. It looks up the AdapterHolder in ComponentRegistry, takes
 * the current activity from its activityProvider, and hands a ShowAdWithCallbackAction to the
 * holder's adShowController. Each missing piece is reported through ErrorReporter, with the ad
 * type in the context message.
 */
package ad.request.state

import ads.common.AdType
import app.core.support.ComponentRegistry
import mediator.AdapterHolder
import ir.tapsell.mediation.core.CoreLogTags

internal class ShowInterstitialAction(private val adId: String) : () -> Unit {

    override fun invoke() {
        AdType.INTERSTITIAL.let { type ->
            val message = "Unable to show $type ad."
            val mediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
            // Without the holder nothing can proceed, so the action reports and returns.
            if (mediator == null) {
                ErrorReporter.reportError(
                    "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                    CoreLogTags.coreTag,
                    message,
                )
                return
            }
            // Looks up the same component again; if that is null, the activity null check below
            // still stops the show.
            val activityMediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
            if (activityMediator == null) {
                ErrorReporter.reportError(
                    "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                    CoreLogTags.coreTag,
                    message,
                )
            }
            val activity = activityMediator?.activityProvider?.activity

            // With no activity the ad has nowhere to attach, so the action reports and returns.
            if (activity == null) {
                ErrorReporter.reportError("Activity instance is required", CoreLogTags.coreTag, message)
                return
            }
            val controller = mediator.adShowController
            // The controller runs the action for this ad id, and the InterstitialAdCallback
            // forwards later events tagged with the same id.
            controller.show(
                adId,
                ShowAdWithCallbackAction(controller, adId, activity, InterstitialAdCallback(mediator, adId))
            )
        }
    }
}

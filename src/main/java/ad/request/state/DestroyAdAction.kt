/*
 * Looks up the mediator component, then the fill info for the ad id, then the adapter for that
 * fill's network and type. It then destroys the banner or native ad. A missing component or an
 * unknown id is reported and ends the action without throwing.
 */
package ad.request.state

import app.adapter.BannerAdapter
import app.adapter.NativeAdapter
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.CoreLogTags
import mediator.AdapterHolder

/**
 * Destroys a shown banner or native ad through the adapter of the network that filled it.
 */
internal class DestroyAdAction(private val adId: String) : () -> Unit {
    override fun invoke() {
        // The same message goes with both error reports below.
        val message = "Unable to destroy ad."
        val mediator = ComponentRegistry.findComponent(AdapterHolder::class.java)
        if (mediator == null) {
            ErrorReporter.reportError(
                "Unable to obtain the Tapsell mediator component. This probably means that the Tapsell initialization has failed.",
                CoreLogTags.coreTag,
                message
            )
            return
        }
        val showHandler = mediator.adShowController.showHandler
        val fillInfo = showHandler.findAdFillInfo(adId)
        if (fillInfo == null) {
            ErrorReporter.reportError("Destroy ad was invoked with an invalid ad id.", CoreLogTags.coreTag, message)
            return
        }
        // The adapter gets the fill's own id. Adapters that are neither banner nor native are left
        // alone, so destroying another ad type does nothing.
        when (val adapter = showHandler.requireAdapter(fillInfo.adNetwork, fillInfo.adType)) {
            is BannerAdapter -> adapter.destroyBanner(fillInfo.id)
            is NativeAdapter -> adapter.destroyNative(fillInfo.id)
        }
    }
}

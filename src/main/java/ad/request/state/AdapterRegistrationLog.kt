/*
 * Invokable that sends one report of the names of the adapters currently registered with the given
 * registry, tagged under both the mediator and the adapter log tags.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import logging.ErrorAttribute
import logging.Logger

internal class AdapterRegistrationLog(private val mediator: AdNetworkRegistry) : () -> Unit {

    override fun invoke() {
        // Logs the registered adapters, taken as the key set of adNetworkInstances.
        Logger.instance.newReport().message("Adapter registration completed")
            .attributes(ErrorAttribute.of(LogTags.mediatorTag), ErrorAttribute.of(LogTags.adapterTag))
            .tag("Available Adapters", mediator.adNetworkInstances.keys)
            .build().send()
    }
}

package ad.request.state

import ir.tapsell.mediation.LogTags
import log.ErrorAttribute
import log.Logger

internal class AdapterRegistrationLog(private val mediator: AdNetworkRegistry) : () -> Unit {

    override fun invoke() {
        // Logs the registered adapters, taken as the key set of adFormatsByAdNetwork.
        Logger.instance.builder().message("Adapter registration completed")
            .withTags(ErrorAttribute.of(LogTags.mediatorTag), ErrorAttribute.of(LogTags.adapterTag))
            .withData("Available Adapters", mediator.adFormatsByAdNetwork.keys)
            .build().log()
    }
}

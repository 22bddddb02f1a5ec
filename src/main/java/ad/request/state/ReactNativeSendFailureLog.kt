/*
 * Builds and sends a logger report when a message can't be delivered to the React Native bridge,
 * tagging it with the message name, the message and the caught exception.
 */
package ad.request.state

import ir.tapsell.mediation.PlatformTags
import logging.Logger

internal class ReactNativeSendFailureLog(
    private val error: Exception,
    private val messageName: String,
    private val message: Any?,
) : () -> Unit {

    override fun invoke() {
        Logger.instance.newReport()
            .message("Unable to send react native message to the bridge.")
            .attributes(PlatformTags.reactNativeTag)
            .withException(error)
            .tag("MessageName", messageName)
            .tag("Message", message)
            .build()
            .send()
    }
}

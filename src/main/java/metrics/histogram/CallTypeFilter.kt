/*
 * Decides whether a histogram call type is enabled by mapping its name to a flag in
 * CallConfiguration.
 */
package metrics.histogram

import d8.CallConfiguration
import app.support.Logger

internal object CallTypeFilter {
    fun isCallTypeEnabled(callType: String, configuration: CallConfiguration): Boolean {
        return when (callType) {
            "Cold" -> configuration.isColdEnabled
            "Warm" -> configuration.isWarmEnabled
            "Cool" -> configuration.isCoolEnabled
            else -> {
                // Names must match exactly, so any other string, such as "cold", is logged when
                // logging is on and treated as disabled.
                if (Logger.isLoggingEnabled()) {
                    Logger.log("Unknown histogram call type: $callType")
                }
                false
            }
        }
    }
}

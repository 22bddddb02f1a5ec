/*
 * Built once on first use; ErrorAttribute.of only trims, so the tag stays "Legacy".
 */
package legacy

import logging.ErrorAttribute

/**
 * Log tag of the legacy network.
 */
object NoAdapterState {
    val tag: String = ErrorAttribute.of("Legacy")
}

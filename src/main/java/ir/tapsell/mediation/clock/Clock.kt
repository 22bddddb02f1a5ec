/*
 * Wraps DurationFactory.now so that callers read the time through one registered object.
 */
package ir.tapsell.mediation.clock

import time.Duration
import time.DurationFactory

/**
 * The device clock. The SDK has no time server, so it is never synced and syncedTime stays null.
 */
class Clock {
    fun now(): Duration = DurationFactory.now()

    fun syncedTime(): Long? = null
}

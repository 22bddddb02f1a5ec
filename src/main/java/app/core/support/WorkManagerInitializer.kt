/*
 * Shared state for the WorkManager check: the lifecycle to start, the context, a mutable retry
 * counter and the one-second retry delay.
 */
package app.core.support

import android.content.Context
import time.DurationFactory

class WorkManagerInitializer(val coreLifecycle: CoreLifecycle, val context: Context) {
    var retryCount = 0
    companion object {
        val RETRY_DELAY = DurationFactory.millis(1000L)
    }
}

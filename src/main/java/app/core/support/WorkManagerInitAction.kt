/*
 * One attempt to confirm that WorkManager is available. On success it logs and dispatches the
 * lifecycle start phase; on failure it retries through WorkManagerRetryScheduler, or logs a
 * warning once the retries run out. The retry count lives on the shared WorkManagerInitializer, so
 * it carries over to the new action each retry creates.
 */
package app.core.support

import androidx.work.WorkManager
import ir.tapsell.mediation.core.CoreLogTags
import logging.Logger

class WorkManagerInitAction(private val owner: WorkManagerInitializer) :
    () -> Unit {
    override fun invoke() {
        try {
            WorkManager.getInstance(owner.context)
            Logger.instance.info(
                CoreLogTags.coreTag, "WorkManager is initialized.")
            owner.coreLifecycle.dispatchStart()
        } catch (exception: Exception) {
            // Retry twice more before reporting that WorkManager is missing
            if (owner.retryCount < 2) {
                // The retry scheduler runs after RETRY_DELAY and then waits RETRY_DELAY again, so
                // each retry starts about 2000 ms after the failure.
                owner.retryCount++
                ExecutorUtils.scheduleDelayed(
                    WorkManagerInitializer.RETRY_DELAY,
                    WorkManagerRetryScheduler(owner)
                )
            } else {
                Logger.instance.warn(
                    CoreLogTags.generalTag,
                    CoreLogTags.coreTag, "WorkManager is needed by Tapsell library but is not initialized. It's probably because you have disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider"
                )
            }
        }
    }
}

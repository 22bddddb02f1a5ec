/*
 * Work spec for DefaultWaterfallsRequestTask. The first run comes after 30 seconds, on a connected
 * network only, with exponential backoff and maxAttempts set to 5.
 */
package ad.request.state

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.tasks.DefaultWaterfallsRequestTask
import scheduling.TaskSpec
import time.DurationFactory

object DefaultWaterfallWorkConfig : TaskSpec() {
    override val initialDelay = DurationFactory.seconds(30L)
    override val backoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts = 5
    override val networkType = NetworkType.CONNECTED
    override val workerClass = DefaultWaterfallsRequestTask::class

    override val taskName = "tapsell_default_waterfall_request_task"
    /**
     * Under the KEEP policy, WorkManager keeps existing pending work with the same unique name
     * rather than replacing it.
     */
    override val existingWorkPolicy = ExistingWorkPolicy.KEEP
}

/*
 * Schedules WaterfallUpdateTask every 30 minutes under a fixed task name, only when a network
 * connection exists, with at most 3 attempts and exponential backoff, and replaces any existing
 * work of the same name.
 */
package ad.request.state

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.tasks.WaterfallUpdateTask
import scheduling.TaskSpec
import time.Duration
import time.DurationFactory

object WaterfallUpdateTaskSpec : TaskSpec() {
    override val interval: Duration = DurationFactory.minutes(30L)
    override val backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts: Int = 3
    override val networkType: NetworkType = NetworkType.CONNECTED
    override val workerClass = WaterfallUpdateTask::class
    override val taskName: String = "tapsell_waterfall_update_task"
    override val existingWorkPolicy = ExistingWorkPolicy.REPLACE
}

/*
 * Work spec for ReportPosterTask, with the same settings as DefaultWaterfallWorkConfig: a
 * 30-second initial delay, exponential backoff, maxAttempts 5, and a connected network only.
 */
package ad.request.state

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.tasks.ReportPosterTask
import scheduling.TaskSpec
import time.DurationFactory

object ReportPosterWorkConfig : TaskSpec() {
    override val initialDelay = DurationFactory.seconds(30L)
    override val backoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts = 5
    override val networkType = NetworkType.CONNECTED
    override val workerClass = ReportPosterTask::class

    override val taskName = "tapsell_report_poster_task"
    /**
     * Under the KEEP policy, WorkManager keeps pending work that shares the unique name instead of
     * replacing it.
     */
    override val existingWorkPolicy = ExistingWorkPolicy.KEEP
}

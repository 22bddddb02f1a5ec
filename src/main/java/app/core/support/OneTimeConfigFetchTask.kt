/*
 * Runs the base ConfigFetchWorker once a network is connected. It allows five attempts with
 * exponential backoff, two more than the periodic capture task.
 */
package app.core.support

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import scheduling.TaskSpec

/**
 * One fetch of the SDK config; a newer request replaces a pending one.
 */
object OneTimeConfigFetchTask : TaskSpec() {
    override val taskName = "tapsell_one_time_config_fetch_task"
    override val workerClass = ConfigFetchWorker::class
    override val existingWorkPolicy = ExistingWorkPolicy.REPLACE
    override val networkType = NetworkType.CONNECTED
    override val backoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts = 5
}

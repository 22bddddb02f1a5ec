/*
 * Describes the periodic capture-config work. It runs only when a network is connected and retries
 * with exponential backoff and a maxAttempts of 3. REPLACE means scheduling it again replaces the
 * pending work of the same name.
 */
package app.core.support

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import scheduling.TaskSpec
import time.Duration

/**
 * Periodic fetch of the capture config. Its name is the one ConfigCaptureTaskAction cancels.
 */
class ConfigCaptureTask(override val interval: Duration) : TaskSpec() {
    override val taskName = "tapsell_config_fetch_task"
    override val workerClass = ConfigCaptureWorker::class
    override val existingWorkPolicy = ExistingWorkPolicy.REPLACE
    override val networkType = NetworkType.CONNECTED
    override val backoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts = 3
}

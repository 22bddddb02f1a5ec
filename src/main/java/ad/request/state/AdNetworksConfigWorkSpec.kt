/*
 * Sets up the background task that requests the ad network config: AdNetworksConfigRequestTask.
 * Work starts after 30 seconds and only with a network connection. A new schedule replaces pending
 * work of the same name, and retries back off exponentially, with maxAttempts of 5.
 */
package ad.request.state

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.tasks.AdNetworksConfigRequestTask
import scheduling.TaskSpec
import time.DurationFactory

object AdNetworksConfigWorkSpec : TaskSpec() {
    override val taskName = "tapsell_ad_networks_config_request_task"
    override val existingWorkPolicy = ExistingWorkPolicy.REPLACE
    override val initialDelay = DurationFactory.seconds(30)
    override val backoffPolicy = BackoffPolicy.EXPONENTIAL
    override val maxAttempts = 5
    override val networkType = NetworkType.CONNECTED
    override val workerClass = AdNetworksConfigRequestTask::class
}

package ad.request.state

import ir.tapsell.mediation.tasks.AdNetworksConfigRequestTask
import scheduling.TaskSpec
import time.DurationFactory

/**
 * Retried up to five times with exponential backoff, only while connected; scheduling again
 * replaces a pending run.
 */
object AdNetworksConfigWorkSpec : TaskSpec() {
    override val name = "tapsell_ad_networks_config_request_task"
    override val existingPolicy = W0.j_2.REPLACE
    override val duration = DurationFactory.seconds(30)
    override val backoffPolicy = W0.a_2.EXPONENTIAL
    override val maxAttempts = 5
    override val networkRequirement = W0.x_2.CONNECTED
    override val taskClass = AdNetworksConfigRequestTask::class
}

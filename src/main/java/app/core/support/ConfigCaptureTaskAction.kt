/*
 * A callable that either schedules a periodic ConfigCaptureTask at the interval read from the SDK
 * config, or cancels the task named tapsell_config_fetch_task when capture is disabled.
 */
package app.core.support

import ir.tapsell.mediation.core.configCaptureInterval
import ir.tapsell.mediation.core.isConfigCaptureEnabled

class ConfigCaptureTaskAction(private val taskContext: ConfigTaskContext) : () -> Unit {
    override fun invoke() {
        if (isConfigCaptureEnabled(taskContext.tapsellConfig)) {
            val interval = configCaptureInterval(taskContext.tapsellConfig)
            taskContext.taskScheduler.schedulePeriodic(ConfigCaptureTask(interval))
        } else {
            taskContext.taskScheduler.cancel("tapsell_config_fetch_task")
        }
    }
}

package app.core.support

import ir.tapsell.mediation.core.configCaptureInterval
import ir.tapsell.mediation.core.isConfigCaptureEnabled

class ConfigCaptureTaskAction(private val receiver: ConfigTaskContext) : () -> Unit {
    override fun invoke() {
        // The interval is read from config each time this runs, so a changed interval takes effect
        // on the next run.
        if (isConfigCaptureEnabled(receiver.tapsellConfig)) {
            val scheduler = receiver.taskScheduler
            val interval = configCaptureInterval(receiver.tapsellConfig)
            scheduler.schedulePeriodic(ConfigCaptureTask(interval))
        } else {
            val scheduler = receiver.taskScheduler
            // The task is cancelled by its name string, so it must match the name the capture task
            // registers under.
            scheduler.cancel("tapsell_config_fetch_task")
        }
    }
}

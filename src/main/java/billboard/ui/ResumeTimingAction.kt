package billboard.ui

import time.DurationFactory
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming

class ResumeTimingAction(private val timing: AdTiming, private val id: String) : () -> Unit {
    override fun invoke() {
        val scheduler = timing.scheduler
        // The paused entry is taken out first, so a second resume without a pause does nothing.
        val pausedTask = scheduler.paused.remove(id)
        if (pausedTask != null) {
            val delay = pausedTask.remaining
            val todo = pausedTask.todo
            // Schedule the task again with the time that was left when it was paused
            scheduler.cancel(id)
            // The start is reset to now with the remaining delay, so a later pause measures from
            // here.
            scheduler.scheduled.put(id, ScheduledTask(todo, DurationFactory.now(), delay))
            scheduler.handler.postDelayed(delay, ScheduledTaskRunnable(scheduler, id))
        }
    }
}

package billboard.ui

import time.DurationFactory
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming

class PauseTimingAction(private val timing: AdTiming, private val id: String) : () -> Unit {
    override fun invoke() {
        val scheduler = timing.scheduler
        val task = scheduler.cancel(id)
        // Nothing is saved when no task was scheduled. Example: started at 1s with a 5s delay and
        // paused at 4s, 2s remain.
        if (task != null) {
            // Keep the time that was still left until the task would have run
            scheduler.paused.put(id, PausedTask(task.todo, task.startTime.plus(task.delay).minus(DurationFactory.now())))
        }
    }
}

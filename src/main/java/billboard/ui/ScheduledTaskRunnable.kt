/*
 * Wraps an id in AdTiming's scheduler as a Runnable, so the task is looked up by id only when it
 * runs.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming

/**
 * Runs the task scheduled under the id, once; a task that was cancelled meanwhile is gone and
 * nothing runs.
 */
class ScheduledTaskRunnable(private val scheduler: AdTiming.Scheduler, val id: String) : Runnable {
    override fun run() {
        scheduler.scheduled.remove(id)?.todo?.invoke()
    }
}

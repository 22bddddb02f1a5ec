/*
 * schedule records each task with its start time and delay, then posts a runnable for it to the
 * TimingHandler. pause, resume and cancelAll apply an action to each id in the scheduled or paused
 * map. Scheduler.cancel is the one place that drops a task from the handler and both maps
 * together, so replacing a task cannot leave a stale run behind.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing

import app.core.support.ExecutorUtils
import billboard.ui.CancelTimingAction
import billboard.ui.PauseTimingAction
import billboard.ui.PausedTask
import billboard.ui.ResumeTimingAction
import billboard.ui.ScheduledTask
import billboard.ui.ScheduledTaskRunnable
import time.Duration
import time.DurationFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The timed tasks of one shown ad, by id, run on the main thread after their delay on the wall
 * clock. Pausing keeps each task's
 * remaining time; resuming schedules it again with that time.
 */
class AdTiming {
    val scheduler = Scheduler()

    fun schedule(id: String, delay: Duration, todo: TimerAction) {
        // Cancelling first means scheduling an id already in use replaces its task and drops any
        // paused copy.
        scheduler.cancel(id)
        scheduler.scheduled[id] = ScheduledTask(todo, DurationFactory.now(), delay)
        scheduler.handler.postDelayed(delay, ScheduledTaskRunnable(scheduler, id))
    }

    /**
     * The keys are copied first, so each action may change the maps without disturbing this loop.
     */
    fun pause() = scheduler.scheduled.keys.toList().forEach { PauseTimingAction(this, it)() }

    fun resume() = scheduler.paused.keys.toList().forEach { ResumeTimingAction(this, it)() }

    fun cancelAll() = (scheduler.scheduled.keys + scheduler.paused.keys).toList().forEach { CancelTimingAction(this, it)() }

    class Scheduler {
        val handler = TimingHandler()
        val scheduled: MutableMap<String, ScheduledTask> = mutableMapOf()
        val paused: MutableMap<String, PausedTask> = mutableMapOf()

        /**
         * Removes the task, its posted run and any paused state; returns the scheduled task.
         */
        fun cancel(id: String): ScheduledTask? {
            // Dropping the posted entry turns the already queued delayed run for this id into a
            // no-op.
            handler.remove(id)
            paused.remove(id)
            // Returns null when the id had no scheduled task, for example when it was only paused.
            return scheduled.remove(id)
        }
    }

    /**
     * Runs each task's run on the main thread once its delay has passed, unless the task id was
     * removed or posted again meanwhile.
     */
    class TimingHandler {
        /**
         * A concurrent map, so the two-argument remove below is atomic.
         */
        private val posted = ConcurrentHashMap<String, Runnable>()

        fun postDelayed(delay: Duration, runnable: ScheduledTaskRunnable) {
            posted[runnable.id] = runnable
            ExecutorUtils.scheduleDelayed(delay) {
                ExecutorUtils.executeSerially {
                    // The run fires only if the id still maps to this runnable. Example: a task is
                    // posted with 5 s at time 0, then posted again at 1 s with 3 s. The new run
                    // fires at 4 s, and the old callback at 5 s finds a different runnable and
                    // does nothing.
                    if (posted.remove(runnable.id, runnable)) runnable.run()
                }
            }
        }

        fun remove(id: String) {
            posted.remove(id)
        }
    }
}

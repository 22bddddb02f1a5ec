/*
 * A callable that schedules a fresh WorkManagerInitAction on the scheduled executor after
 * RETRY_DELAY.
 */
package app.core.support

class WorkManagerRetryScheduler(private val owner: WorkManagerInitializer) : () -> Unit {
    override fun invoke() {
        ExecutorUtils.scheduleDelayed(WorkManagerInitializer.RETRY_DELAY, WorkManagerInitAction(owner))
    }
}

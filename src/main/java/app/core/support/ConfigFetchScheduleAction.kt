/*
 * A callable that schedules one OneTimeConfigFetchTask only when the user id provider reports a
 * changed id.
 */
package app.core.support

class ConfigFetchScheduleAction(private val taskContext: ConfigTaskContext) : () -> Unit {
    override fun invoke() {
        if (taskContext.userIdProvider.isUserIdChanged()) {
            taskContext.taskScheduler.scheduleOneTime(OneTimeConfigFetchTask)
        }
    }
}

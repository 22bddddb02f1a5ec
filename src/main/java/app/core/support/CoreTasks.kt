/*
 * Both start tasks share one ConfigTaskContext, which holds the scheduler, the config, the
 * lifecycle and a UserIdProvider. The capture action is registered twice, once as a start task and
 * once as a config update listener. WorkManager initialization is invoked last, after the tasks
 * are registered.
 */
package app.core.support

import android.content.Context
import task.TaskScheduler

/**
 * The core's background work, set up once at core start: start tasks wait for WorkManager, then
 * the config is fetched when the user id changed, and config capture follows each config update.
 */
object CoreTasks {
    fun start(context: Context, coreLifecycle: CoreLifecycle, tapsellConfig: SdkConfig, taskScheduler: TaskScheduler, storage: PreferenceStore) {
        val taskContext = ConfigTaskContext(taskScheduler, tapsellConfig, coreLifecycle, UserIdProvider(UserIdHolder(storage), storage))
        coreLifecycle.addStartTask(ConfigFetchScheduleAction(taskContext))
        coreLifecycle.addStartTask(ConfigCaptureTaskAction(taskContext))
        tapsellConfig.addUpdateListener(ConfigCaptureTaskAction(taskContext))
        WorkManagerInitAction(WorkManagerInitializer(coreLifecycle, context)).invoke()
    }
}

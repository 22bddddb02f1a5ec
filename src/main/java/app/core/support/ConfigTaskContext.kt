/*
 * Bundles the scheduler, SDK config, lifecycle and user id provider so the config task actions can
 * read them from one object.
 */
package app.core.support

import task.TaskScheduler

class ConfigTaskContext(
    taskScheduler: TaskScheduler,
    tapsellConfig: SdkConfig,
    coreLifecycle: CoreLifecycle,
    userIdProvider: UserIdProvider
) {
    val taskScheduler: TaskScheduler = taskScheduler
    val tapsellConfig: SdkConfig = tapsellConfig
    val coreLifecycle: CoreLifecycle = coreLifecycle
    val userIdProvider: UserIdProvider = userIdProvider
}

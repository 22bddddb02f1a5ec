/*
 * Settings TaskScheduler turns into a WorkManager request; by default a one-time job, kept if
 * pending, with exponential backoff.
 */
package scheduling

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import kotlin.reflect.KClass
import time.Duration

/**
 * Describes one unique WorkManager job. A non-null interval makes it periodic; maxAttempts -1 means
 * no attempt limit.
 */
abstract class TaskSpec {
    abstract val taskName: String
    abstract val workerClass: KClass<out ListenableWorker>
    /**
     * For periodic jobs TaskScheduler maps KEEP to KEEP and every other policy to UPDATE.
     */
    open val existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    open val initialDelay: Duration? = null
    open val interval: Duration? = null
    open val networkType: NetworkType = NetworkType.NOT_REQUIRED
    open val backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL
    open val maxAttempts: Int = -1
}

/*
 * Turns TaskSpec settings into WorkManager requests. schedule picks periodic or one-time by
 * whether the spec has an interval; both builders attach the same input data, network constraint
 * and backoff policy with WorkManager's default backoff delay before enqueueing under the task
 * name. cancel removes whatever unique work holds that name.
 */
package task

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit
import scheduling.TaskSpec

/**
 * Enqueues task specs as unique WorkManager work under their task name. The name and the attempt
 * limit travel in the input data, where BasicTapsellTask reads them.
 */
class TaskScheduler(private val context: Context) {

    fun schedule(spec: TaskSpec) {
        if (spec.interval != null) schedulePeriodic(spec) else scheduleOneTime(spec)
    }

    fun scheduleOneTime(spec: TaskSpec) {
        val request = OneTimeWorkRequest.Builder(spec.workerClass.java)
            .setInputData(inputData(spec))
            .setConstraints(constraints(spec))
            .setBackoffCriteria(spec.backoffPolicy, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
        // No initial delay is set when the spec has none, so the work may start at once.
        spec.initialDelay?.let { request.setInitialDelay(it.toMillis(), TimeUnit.MILLISECONDS) }
        // With the default KEEP a pending job of the same name stays and this request is dropped.
        WorkManager.getInstance(context).enqueueUniqueWork(spec.taskName, spec.existingWorkPolicy, request.build())
    }

    fun schedulePeriodic(spec: TaskSpec) {
        // Throws when called directly with a spec that has no interval.
        val interval = requireNotNull(spec.interval) { "Task ${spec.taskName} has no interval" }
        // WorkManager raises intervals below its 15-minute minimum to that minimum.
        val request = PeriodicWorkRequest.Builder(spec.workerClass.java, interval.toMillis(), TimeUnit.MILLISECONDS)
            .setInputData(inputData(spec))
            .setConstraints(constraints(spec))
            .setBackoffCriteria(spec.backoffPolicy, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
        spec.initialDelay?.let { request.setInitialDelay(it.toMillis(), TimeUnit.MILLISECONDS) }
        // Periodic work has its own policy type; replacing updates the pending work in place.
        val policy = if (spec.existingWorkPolicy == ExistingWorkPolicy.KEEP) ExistingPeriodicWorkPolicy.KEEP
            else ExistingPeriodicWorkPolicy.UPDATE
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(spec.taskName, policy, request.build())
    }

    fun cancel(taskName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(taskName)
    }

    /**
     * maxAttempts is written unchanged, so -1 reaches the worker as the no-limit value.
     */
    private fun inputData(spec: TaskSpec): Data = Data.Builder()
        .putString("%task_name", spec.taskName)
        .putInt("%max_attempts_count", spec.maxAttempts)
        .build()

    /**
     * Network type is the only constraint set.
     */
    private fun constraints(spec: TaskSpec): Constraints =
        Constraints.Builder().setRequiredNetworkType(spec.networkType).build()
}

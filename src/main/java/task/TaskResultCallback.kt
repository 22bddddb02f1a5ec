/*
 * Implemented by ReportRetryScheduler, which hands failures to its result action.
 */
package task

/**
 * Told the attempt number of a task run whose work failed.
 */
interface TaskResultCallback {
    fun onResult(runAttemptCount: Int)
}

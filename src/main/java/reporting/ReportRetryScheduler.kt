/*
 * Adapts task callbacks to the retry and result interfaces: schedule maps to onRetry and cancel to
 * onSuccess.
 */
package reporting

import ad.request.state.ReportSendResultAction
import retry.RetryScheduler
import task.TaskResultCallback
import tasks.TaskCallbacks

/**
 * Ends one run of the report poster task. A failed send asks for a retry, which the task turns
 * into a failure once its attempt limit is reached; a successful send ends the task.
 */
class ReportRetryScheduler(private val callbacks: TaskCallbacks) : RetryScheduler, TaskResultCallback {
    override fun schedule() = callbacks.onRetry()

    override fun cancel() = callbacks.onSuccess()

    /**
     * The attempt count isn't passed on; the send-result action gets this scheduler and false.
     */
    override fun onResult(runAttemptCount: Int) = ReportSendResultAction(this).invoke(false)
}

/*
 * Retry callback for a task that becomes a failure once the attempt limit in the task's input data
 * is reached.
 */
package app.core.support

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask

class TaskRetryAction(
    private val task: BasicTapsellTask,
    private val failureAction: TaskFailureAction,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
) : () -> Unit {
    // Fails for good once the configured attempt limit is reached, otherwise asks for a retry
    override fun invoke() {
        // A value of -1 means no limit. Example: with a limit of 3 and a run attempt count of 2, 2
        // + 1 >= 3, so the third attempt fails instead of retrying.
        if (task.inputData.getInt("%max_attempts_count", -1) != -1 &&
            task.getRunAttemptCount() + 1 >= task.inputData.getInt("%max_attempts_count", -1)
        ) {
            task.onMaxAttemptsReached()
            failureAction.invoke()
        } else {
            task.logResult("Retry")
            completer.set(ListenableWorker.Result.retry())
        }
    }
}

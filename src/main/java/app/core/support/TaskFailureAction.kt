/*
 * Failure callback for a task: logs the outcome and completes the worker's future with a failure
 * result.
 */
package app.core.support

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask

class TaskFailureAction(
    private val task: BasicTapsellTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        task.logResult("Failure")
        completer.set(ListenableWorker.Result.failure())
    }
}

/*
 * Success callback for a task: logs the outcome and completes the worker's future with a success
 * result.
 */
package app.core.support

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask

class TaskSuccessAction(
    private val task: BasicTapsellTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        task.logResult("Success")
        // Once the future is completed, later set calls on the completer have no effect.
        completer.set(ListenableWorker.Result.success())
    }
}

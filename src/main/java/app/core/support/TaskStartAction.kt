/*
 * Starts a task for a worker. It logs the task's name, work id, unique name and one-based attempt
 * number, then runs the task with success, retry and failure callbacks that all complete the same
 * future.
 */
package app.core.support

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask
import logging.Logger
import tasks.TaskCallbacks

class TaskStartAction(
    private val task: BasicTapsellTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : () -> Unit {
    override fun invoke() {
        Logger.instance.info(
            CoreLogTags.taskTag,
            "Task ${task.taskName()} started",
            "Work Id" to task.id.toString(),
            "Unique Name" to task.inputData.getString("%task_name"),
            "Attempt" to (task.getRunAttemptCount() + 1)
        )

        val successAction = TaskSuccessAction(task, completer)
        val failureAction = TaskFailureAction(task, completer)
        // Retry is given the failure action, so reaching the attempt limit ends the same way as a
        // plain failure.
        val retryAction = TaskRetryAction(task, failureAction, completer)
        task.execute(
            TaskCallbacks(
                successAction,
                retryAction,
                failureAction
            )
        )
    }
}

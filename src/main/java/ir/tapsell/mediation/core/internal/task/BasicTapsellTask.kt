/*
 * WorkManager worker base: startWork hands the future's completer to a TaskStartAction run through
 * ExecutorUtils. Subclasses do the work in execute, and logResult records outcomes under the task
 * tag.
 */
package ir.tapsell.mediation.core.internal.task

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.support.ExecutorUtils
import app.core.support.TaskStartAction
import com.google.common.util.concurrent.ListenableFuture
import ir.tapsell.mediation.core.CoreLogTags
import logging.Logger
import tasks.TaskCallbacks

/**
 * Base of the SDK's workers: the work runs on the SDK executor and ends when the task calls one of
 * its callbacks.
 */
abstract class BasicTapsellTask(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    abstract fun execute(callbacks: TaskCallbacks)

    open fun taskName(): String = javaClass.simpleName

    open fun onMaxAttemptsReached() {}

    /**
     * The attempt is runAttemptCount + 1 because WorkManager counts from 0, so the first run logs
     * 1.
     */
    fun logResult(result: String) {
        Logger.instance.info(
            CoreLogTags.taskTag,
            "Task ${taskName()} finished",
            "Result" to result,
            "Work Id" to id.toString(),
            "Attempt" to runAttemptCount + 1
        )
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            ExecutorUtils.executeNow(TaskStartAction(this, completer))
            // The returned name only labels the future for debugging; it is not the result.
            taskName()
        }
}

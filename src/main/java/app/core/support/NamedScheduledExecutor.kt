/*
 * Scheduled thread pool whose afterExecute hook logs the failure of any finished task, tagged with
 * the pool's name. It can also run a plain Kotlin lambda after a Duration.
 */
package app.core.support

import ir.tapsell.mediation.core.CoreLogTags
import ir.tapsell.mediation.core.TapsellUnhandledException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.Logger
import time.Duration

open class NamedScheduledExecutor(
        val name: String,
        corePoolSize: Int = 1
) :
        ScheduledThreadPoolExecutor(corePoolSize) {
    // Surfaces exceptions that would otherwise be swallowed inside completed futures
    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var thrown = t
        // Tasks passed to submit or schedule are wrapped in futures that keep their exception, so
        // t is null and the error has to be pulled out with get().
        if (thrown == null && runnable is Future<*>) {
            try {
                // A periodic task is not done after a normal run, so get() is only called once the
                // future has finished and never blocks here.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                thrown = ce
            } catch (ee: ExecutionException) {
                // Unwrapped so the log shows the task's own exception rather than the wrapper.
                thrown = ee.cause
            } catch (ie: InterruptedException) {
                // Restores the interrupt flag; nothing is logged in this case.
                Thread.currentThread().interrupt()
            }
        }
        if (thrown != null) {
            Logger.instance.error(
                CoreLogTags.coreTag,
                "Unhandled exception occurred in Tapsell SDK",
                TapsellUnhandledException(thrown),
                Pair("Thread", name)
            )
        }
    }

    open fun scheduleAfterDelay(delay: Duration, f: () -> Unit) {
        // Exceptions from the lambda are caught by the future and reported through afterExecute.
        super.schedule(Runnable { f.invoke() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }
}

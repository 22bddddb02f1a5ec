/*
 * Shortcuts for running lambdas on the shared ExecutorPool executors: at once or after a delay on
 * the scheduled executor, after a delay on the background executor, or on the serial executor.
 */
package app.core.support

import java.util.concurrent.ExecutorService
import time.Duration

object ExecutorUtils {

    fun getScheduledExecutor(): ExecutorService = ExecutorPool.scheduledExecutor

    fun scheduleDelayed(delay: Duration, f: () -> Unit) {
        ExecutorPool.scheduledExecutor.scheduleAfterDelay(delay, f)
    }

    fun executeNow(f: () -> Unit) {
        getScheduledExecutor().execute {
            f()
        }
    }

    fun getBackgroundExecutor(): ExecutorService = ExecutorPool.backgroundExecutor

    fun scheduleBackgroundDelayed(delay: Duration, f: () -> Unit) {
        ExecutorPool.backgroundExecutor.scheduleAfterDelay(delay, f)
    }

    fun executeSerially(f: () -> Unit) {
        ExecutorPool.serialExecutor.execute {
            f()
        }
    }
}

package app.core.support

import java.util.concurrent.ExecutorService
import time.Duration

object ExecutorUtils {

    fun getScheduledExecutor(): ExecutorService = ExecutorPool.scheduledExecutor

    /**
     * Runs on the scheduled pool, while scheduleBackgroundDelayed uses the background pool.
     */
    fun scheduleDelayed(delay: Duration, f: () -> Unit) {
        ExecutorPool.scheduledExecutor.schedule(delay, f)
    }

    /**
     * This is the scheduled pool with no delay, not the background executor.
     */
    fun executeNow(f: () -> Unit) {
        getScheduledExecutor().execute {
            f()
        }
    }

    fun getBackgroundExecutor(): ExecutorService = ExecutorPool.backgroundExecutor

    fun scheduleBackgroundDelayed(delay: Duration, f: () -> Unit) {
        ExecutorPool.backgroundExecutor.schedule(delay, f)
    }

    fun execute(f: () -> Unit) = executeNow(f)

    fun dispatch(f: () -> Unit) = executeSerially(f)

    fun executeSerially(f: () -> Unit) {
        ExecutorPool.serialExecutor.execute {
            f()
        }
    }
}

fun executeNow(f: () -> Unit) = ExecutorUtils.executeNow(f)

fun executeSerially(f: () -> Unit) = ExecutorUtils.executeSerially(f)

fun runDelayed(delay: Duration, f: () -> Unit) = ExecutorUtils.scheduleDelayed(delay, f)

// Other names callers use for the SDK's executors.
typealias TapsellDispatchers = ExecutorUtils
typealias TaskDispatchers = ExecutorUtils
typealias DispatchersProvider = ExecutorUtils
typealias CoreExecutors = ExecutorUtils
typealias SerialExecutor = ExecutorUtils
typealias Thunk = () -> Unit

/*
 * Both pools are created lazily on first use, and their threads are daemons, so they never keep
 * the process alive. The serial executor needs no thread of its own: each command is posted to the
 * main looper, so commands run one at a time in the order they were posted.
 */
package app.core.support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The SDK's executors: one scheduled worker thread, a background pool, and the serial executor,
 * which posts to the Android main looper.
 */
object ExecutorPool {
    val scheduledExecutor: NamedScheduledExecutor by lazy { daemonPool("tapsell-worker", 1) }

    val backgroundExecutor: NamedScheduledExecutor by lazy { daemonPool("tapsell-background", 4) }

    val serialExecutor: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    private fun daemonPool(name: String, size: Int) = NamedScheduledExecutor(name, size).apply {
        setThreadFactory { runnable -> Thread(runnable, name).apply { isDaemon = true } }
    }
}

/*
 * Fan-out of values to callbacks, with a debounced derived channel; subscribers are never removed,
 * and each debounce call adds one here.
 */
package signal

import app.core.support.ExecutorUtils
import java.util.concurrent.CopyOnWriteArrayList
import time.Duration

/**
 * A channel that hands every published value to its current subscribers, on the publishing thread.
 */
class SignalChannel<T> {
    /**
     * Copy-on-write, so a subscriber added during a publish misses that value without disturbing
     * the loop.
     */
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    fun publish(value: T) {
        subscribers.forEach { it(value) }
    }

    fun subscribe(action: (T) -> Unit) {
        subscribers.add(action)
    }

    /**
     * A channel that publishes the last value of each burst, once no value came for the given
     * delay. It publishes on the SDK's scheduled executor.
     */
    fun debounce(delay: Duration): SignalChannel<T> {
        val debounced = SignalChannel<T>()
        val lock = Any()
        var generation = 0L
        subscribe { value ->
            val current = synchronized(lock) { ++generation }
            ExecutorUtils.scheduleDelayed(delay) {
                if (synchronized(lock) { generation == current }) {
                    debounced.publish(value)
                }
            }
        }
        return debounced
    }
}

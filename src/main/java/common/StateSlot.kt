/*
 * Keeps a done flag and a list of pending actions under the object's lock. complete sets the flag
 * once and drains the list.
 */
package common

/**
 * A latch for a state that is reached once: actions given before it completes wait for it, and
 * actions given after run at once.
 */
class StateSlot {
    private var completed = false
    private val waiting: MutableList<() -> Unit> = mutableListOf()

    fun isCompleted(): Boolean = synchronized(this) { completed }

    fun onComplete(action: () -> Unit) {
        synchronized(this) {
            if (!completed) {
                waiting.add(action)
                return
            }
        }
        action()
    }

    fun complete() {
        val actions = synchronized(this) {
            // A second call to complete returns here, so queued actions never run twice.
            if (completed) return
            completed = true
            waiting.toList().also { waiting.clear() }
        }
        // Actions run outside the lock, so an action may call onComplete on this slot again
        // without blocking.
        actions.forEach { it() }
    }
}

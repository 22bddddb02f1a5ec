package app.core.support

/**
 * Holds tasks until flush; once flushed, a task added later runs at once.
 */
class TaskQueue {
    private val tasks = mutableListOf<() -> Unit>()
    private var flushed = false

    fun add(task: () -> Unit) {
        synchronized(this) {
            if (!flushed) {
                tasks.add(task)
                return
            }
        }
        task()
    }

    fun flush() {
        val pending = synchronized(this) {
            flushed = true
            tasks.toList().also { tasks.clear() }
        }
        pending.forEach { it() }
    }
}

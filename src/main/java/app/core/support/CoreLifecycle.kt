package app.core.support

/**
 * Each phase has its own queue. Tasks added for a phase run only when that phase's dispatch method
 * is called.
 */
class CoreLifecycle {
    private val initTasks = TaskQueue()
    private val startTasks = TaskQueue()
    private val stopTasks = TaskQueue()
    private val destroyTasks = TaskQueue()

    fun dispatchDestroy() {
        destroyTasks.flush()
    }

    fun dispatchInit() {
        initTasks.flush()
    }

    fun dispatchStop() {
        stopTasks.flush()
    }

    fun addDestroyTask(todo: () -> Unit) {
        destroyTasks.add(todo)
    }

    fun addInitTask(todo: () -> Unit) {
        initTasks.add(todo)
    }

    fun addStopTask(todo: () -> Unit) {
        stopTasks.add(todo)
    }

    fun addStartTask(todo: () -> Unit) {
        startTasks.add(todo)
    }

    fun dispatchStart() = startTasks.flush()

    /**
     * Runs the task once the core has started: at once when it already has, else on dispatchStart.
     */
    fun dispatch(task: () -> Unit) = startTasks.add(task)
}

/*
 * Four lifecycle phases, each backed by its own StateSlot: an add*Task method registers a callback
 * on that phase's slot and the matching dispatch* method completes the slot. How callbacks added
 * after completion behave depends on StateSlot.
 */
package app.core.support

import common.StateSlot

class CoreLifecycle {
    private val initTasks = StateSlot()
    private val startTasks = StateSlot()
    private val stopTasks = StateSlot()
    private val destroyTasks = StateSlot()

    fun dispatchDestroy() {
        destroyTasks.complete()
    }

    fun dispatchInit() {
        initTasks.complete()
    }

    fun dispatchStop() {
        stopTasks.complete()
    }

    fun addDestroyTask(todo: () -> Unit) {
        destroyTasks.onComplete(todo)
    }

    fun addInitTask(todo: () -> Unit) {
        initTasks.onComplete(todo)
    }

    fun addStopTask(todo: () -> Unit) {
        stopTasks.onComplete(todo)
    }

    fun addStartTask(todo: () -> Unit) {
        startTasks.onComplete(todo)
    }

    fun dispatchStart() = startTasks.complete()
}

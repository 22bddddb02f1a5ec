package app.core.support

import common.StateSlot

/**
 * A lifecycle phase's queue: tasks wait until the phase is reached, later ones run at once.
 */
typealias TaskQueue = StateSlot

fun TaskQueue.add(task: () -> Unit) = onComplete(task)

fun TaskQueue.flush() = complete()

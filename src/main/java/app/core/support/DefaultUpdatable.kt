/*
 * Listeners run in the order they were added, on the notifying thread. The copy-on-write list lets
 * adds happen during a notify.
 */
package app.core.support

import java.util.concurrent.CopyOnWriteArrayList

class DefaultUpdatable : Updatable {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    override fun addUpdateListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    override fun notifyUpdated() {
        listeners.forEach { it() }
    }
}

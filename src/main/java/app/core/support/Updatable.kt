/*
 * DefaultUpdatable keeps listeners in added order and calls each one on notifyUpdated.
 */
package app.core.support

/**
 * Something whose values change, and tells its listeners after each change.
 */
interface Updatable {
    fun addUpdateListener(listener: () -> Unit)
    fun notifyUpdated()
}

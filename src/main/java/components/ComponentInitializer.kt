/*
 * Has one method that takes an Android context; MediatorInitializer, EventInitializer and
 * ImageInitializer implement it.
 */
package components

import android.content.Context

/**
 * Builds one component and registers it in ComponentRegistry. Initializers are created by class
 * name (no-arg constructor) from ComponentRegistry.initializers, in dependency order.
 */
interface ComponentInitializer {
    fun initialize(context: Context)
}

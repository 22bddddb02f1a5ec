/*
 * Registers an EventComponent with no members under the name Event, which meets the dependency the
 * ad networks' components have on it.
 */
package event

import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer

class EventInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        ComponentRegistry.registerComponent("Event", EventComponent::class.java, object : EventComponent {})
    }
}

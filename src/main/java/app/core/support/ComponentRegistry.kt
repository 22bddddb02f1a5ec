/*
 * Process-wide registry of SDK components, stored both by class and by name through
 * registerComponent. It also keeps a fixed list of component descriptors, each naming an
 * initializer class and the component names it depends on. findComponent returns null for a class
 * that was never registered, while requireComponent throws and uses the descriptors to pick the
 * message.
 */
package app.core.support

import components.ComponentDescriptor
import components.SdkComponent
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException

object ComponentRegistry {
    private val componentsByClass: MutableMap<Class<*>, SdkComponent> = mutableMapOf()
    val componentsByName: MutableMap<String, SdkComponent> = mutableMapOf()

    /**
     * Dependencies point to other entries by name; for example, Session lists Core and Sentry.
     */
    val initializers = listOf(
        ComponentDescriptor("Core", "ir.tapsell.mediation.core.CoreInitializer"),
        ComponentDescriptor("Sentry", "ir.tapsell.mediation.sentry.SentryInitializer", listOf("Core")),
        ComponentDescriptor("Clock", "ir.tapsell.mediation.clock.ClockInitializer", listOf("Core")),
        ComponentDescriptor("Session", "ir.tapsell.mediation.session.SessionInitializer", listOf("Core", "Sentry")),
        ComponentDescriptor("Event", "event.EventInitializer", listOf("Core")),
        ComponentDescriptor("Image", "image.ImageInitializer", listOf("Core")),
        ComponentDescriptor("Mediator", "ir.tapsell.mediation.MediatorInitializer", listOf("Core", "Sentry"))
    )

    /**
     * Set by the init provider from the manifest; null until then.
     */
    var mediationAppKey: AppKey? = null

    /**
     * Unchecked cast: a component is assumed to be of the class it was registered under, and
     * registerComponent does not check this.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findComponent(componentClass: Class<T>): T? = componentsByClass[componentClass] as T?

    inline fun <reified T> findComponent(): T? = findComponent(T::class.java)

    /**
     * Registering again under the same class or name replaces only the earlier entry in that map.
     */
    fun registerComponent(name: String, componentClass: Class<*>, component: SdkComponent) {
        componentsByClass[componentClass] = component
        componentsByName[name] = component
    }

    /**
     * Matches names without regard to case; a name that matches no state sets the mode to Invalid.
     */
    fun setMode(name: String) = ModeRegistry.setCurrent(name)

    /**
     * Example: with nothing registered, a class named SessionComponent matches "Session" plus
     * "Component", so the Session descriptor's unavailableMessage is used.
     */
    fun <T> requireComponent(componentClass: Class<T>): T {
        findComponent(componentClass)?.let { return it }

        // Prefer the initializer's own message when the missing component is a known one
        throw ComponentNotAvailableException(
            initializers.firstOrNull { "${it.name}Component" == componentClass.simpleName }?.unavailableMessage()
                ?: "Undetected component: $componentClass"
        )
    }
}

package app.core.support

import components.ComponentDescriptor
import components.SdkComponent
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException

object ComponentRegistry {
    private val componentsByClass: MutableMap<Class<*>, SdkComponent> = mutableMapOf()
    val componentsByName: MutableMap<String, SdkComponent> = mutableMapOf()

    /**
     * Each descriptor names an initializer class and the names of the components it depends on.
     * Core has no dependencies.
     */
    val initializers = listOf(
        ComponentDescriptor("Core", "ir.tapsell.mediation.core.CoreInitializer"),
        ComponentDescriptor("Sentry", "ir.tapsell.mediation.sentry.SentryInitializer", listOf("Core")),
        ComponentDescriptor("Clock", "ir.tapsell.mediation.clock.ClockInitializer", listOf("Core")),
        ComponentDescriptor("Session", "ir.tapsell.mediation.session.SessionInitializer", listOf("Core", "Sentry")),
        ComponentDescriptor("Mediator", "ir.tapsell.mediation.MediatorInitializer", listOf("Core", "Sentry"))
    )

    /**
     * Must be assigned before it is first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediationAppKey: MediationAppKey

    fun findComponent(componentClass: Class<*>): SdkComponent? = componentsByClass[componentClass]

    /**
     * Registers the component under both its name and its class. A repeated name or class replaces
     * the earlier component.
     */
    fun registerComponent(name: String, componentClass: Class<*>, component: SdkComponent) {
        componentsByClass[componentClass] = component
        componentsByName[name] = component
    }

    fun setMode(name: String) = ModeRegistry.setCurrent(name)

    /**
     * Throws instead of returning null when the component was never registered.
     */
    fun requireComponent(componentClass: Class<*>): SdkComponent {
        findComponent(componentClass)?.let { return it }

        // Prefer the initializer's own message when the missing component is a known one
        throw ComponentNotAvailableException(
            initializers.firstOrNull { it.className() == componentClass.canonicalName }?.unavailableMessage()
                ?: "Undetected component: $componentClass"
        )
    }
}

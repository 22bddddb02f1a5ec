/*
 * Carries a component's name, its initializer class name and the names of the components it
 * depends on. It also builds the text saying the component is unavailable.
 */
package components

/**
 * Names a component, the class of the initializer that builds it, and the names of the components
 * it needs first.
 */
class ComponentDescriptor(
    val name: String,
    private val className: String,
    val dependsOn: List<String> = emptyList()
) {
    fun className(): String = className

    fun unavailableMessage(): String =
        "The $name component is not available. Its initializer $className could not be loaded or has not run."
}

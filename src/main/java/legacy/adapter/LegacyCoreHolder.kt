/*
 * Reading coreComponent before it is assigned throws UninitializedPropertyAccessException.
 */
package legacy.adapter

import core.CoreComponent

/**
 * The core component handed to the legacy initializer; the adapters take their context from it.
 */
object LegacyCoreHolder {
    lateinit var coreComponent: CoreComponent
}

/*
 * Global slots for the core and mediator components.
 */
package admob.adapter

import core.CoreComponent
import mediator.AdapterHolder

/**
 * Set by AbstractAdmobInitializer.buildComponent before the adapter registry is created.
 */
object AdmobDependencies {
    /**
     * Reading either slot before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var coreComponent: CoreComponent
    lateinit var mediatorComponent: AdapterHolder
}

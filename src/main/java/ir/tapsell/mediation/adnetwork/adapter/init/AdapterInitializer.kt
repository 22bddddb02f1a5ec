/*
 * Subclasses name their network and their component class. buildComponent receives the shared core
 * and the mediator's adapter holder, and initialize receives the network's config entry and the
 * listener to report to.
 */
package ir.tapsell.mediation.adnetwork.adapter.init

import android.content.Context
import app.core.support.ComponentRegistry
import components.SdkComponent
import core.CoreComponent
import initialization.InitListener
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import mediator.AdapterHolder

/**
 * Sets up one ad network: builds its component, then initializes its SDK and reports the network's
 * adapters to the listener.
 */
abstract class AdapterInitializer<T : SdkComponent> {
    abstract val adNetwork: AdNetworkType.AdNetworkKind

    abstract val componentType: Class<T>

    /**
     * The component buildComponent returned, registered under componentType before initialize.
     */
    val component: T get() = ComponentRegistry.requireComponent(componentType)

    abstract fun buildComponent(core: CoreComponent, mediator: AdapterHolder): T

    abstract fun initialize(context: Context, config: AdNetworkConfig, listener: InitListener)
}

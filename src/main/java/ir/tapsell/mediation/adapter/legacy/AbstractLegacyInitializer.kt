/*
 * A base initializer for the legacy ad network. initialize needs an Application context, sets up
 * the Tapsell SDK with the config's app key, and reports success with the registry the subclass
 * builds. buildComponent requires a registered Session component and stores the core component in
 * LegacyCoreHolder for later use.
 */
package ir.tapsell.mediation.adapter.legacy

import android.app.Application
import android.content.Context
import core.CoreComponent
import initialization.InitListener
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException
import ir.tapsell.sdk.Tapsell
import legacy.adapter.LegacyComponent
import legacy.adapter.LegacyComponentHolder
import legacy.adapter.LegacyCoreHolder
import mediator.AdapterHolder
import app.adapter.AdapterRegistry
import app.core.support.ComponentRegistry
import session.SessionComponent

abstract class AbstractLegacyInitializer : AdapterInitializer<LegacyComponentHolder>() {
    final override fun initialize(context: Context, config: AdNetworkConfig, listener: InitListener) {
        // The as? cast makes a non-Application context fail through the listener instead of
        // throwing.
        val application = context.applicationContext as? Application
        if (application == null) {
            listener.onFailure("Could not get application context needed to initialize.")
            return
        }
        Tapsell.initialize(application, config.appKey)
        // createAdapterRegistry runs only after Tapsell.initialize has returned, and only on this
        // success path.
        listener.onSuccess(createAdapterRegistry())
    }

    final override fun buildComponent(core: CoreComponent, mediator: AdapterHolder): LegacyComponentHolder {
        // The result is discarded because this line only checks presence; it throws
        // ComponentNotAvailableException when Session is absent.
        ComponentRegistry.findComponent(SessionComponent::class.java)
            ?: throw ComponentNotAvailableException("Session")
        // A static field, replaced on every build, that the legacy holders later read for their
        // context.
        LegacyCoreHolder.coreComponent = core
        return LegacyComponent()
    }

    abstract fun createAdapterRegistry(): AdapterRegistry

    final override val adNetwork: AdNetworkType.AdNetworkKind
        get() = AdNetworkType.AdNetworkKind.Legacy

    final override val componentType: Class<LegacyComponentHolder>
        get() = LegacyComponentHolder::class.java
}

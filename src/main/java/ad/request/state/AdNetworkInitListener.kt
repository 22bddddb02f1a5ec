/*
 * Tracks the outcome of one ad network's initialization. The constructor starts a TimeoutHandler
 * for the given timeout. The first onSuccess or onFailure call, gated by active, records the
 * result in the mediator's network registry. Either path removes the network from the pending
 * adNetworks and then calls updateInitializationState, so the registry recomputes its state from
 * the updated entries.
 */
package ad.request.state

import app.adapter.AdapterRegistry
import app.core.support.ExecutorUtils
import time.Duration
import initialization.InitListener
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.core.CoreLogTags
import logging.Logger

internal abstract class AdNetworkInitListener(timeout: Duration) : InitListener {

    // Only the first result is handled.
    var active = true

    init {
        // Runs during construction, so the timeout is counting before any result callback can
        // arrive.
        ExecutorUtils.scheduleDelayed(timeout, TimeoutHandler(this))
    }

    override fun onFailure(message: String) {
        if (!active) return
        active = false

        // The smart cast requires every subclass to also implement InitializingAdapter, or this
        // throws ClassCastException; it supplies initializer and mediator.
        this as InitializingAdapter

        Logger.instance.newReport().message("Initialization of an adNetwork has failed")
            .attributes(LogTags.mediatorTag, LogTags.adapterTag, CoreLogTags.coreTag)
            .tag("AdNetwork", initializer.adNetwork)
            .tag("Message", message)
            .build().send()
        val networkRegistry = mediator.networkRegistry
        val network = initializer.adNetwork
        networkRegistry.adNetworkErrors[network] = message
        networkRegistry.adNetworks.remove(network)
        networkRegistry.updateInitializationState()
    }

    override fun onSuccess(registry: AdapterRegistry) {
        if (!active) return
        active = false

        this as InitializingAdapter

        Logger.instance.info(
            LogTags.mediatorTag,
            LogTags.adapterTag,
            CoreLogTags.coreTag,
            "New adNetwork was successfully initialized",
            "AdNetwork" to registry.adNetwork,
            "Types" to registry.adapters.keys.toList()
        )
        val networkRegistry = mediator.networkRegistry
        // Stores a list copy of the adapters, keyed by the network the registry names.
        networkRegistry.adNetworkInstances[registry.adNetwork] = registry.adapters.values.toList()
        networkRegistry.adNetworks.remove(registry.adNetwork)
        networkRegistry.updateInitializationState()
    }
}

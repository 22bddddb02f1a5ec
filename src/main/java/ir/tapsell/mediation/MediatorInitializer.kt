/*
 * Builds MediatorComponent from the registered core, Sentry and clock components and registers it
 * as the AdapterHolder. It then attaches network setup to the lifecycle's enabled-networks state.
 * Each network has its component registered before its initializer starts, and a network whose
 * setup throws is logged and dropped from the registry.
 */
package ir.tapsell.mediation

import ad.request.state.AdNetworkOrder
import ad.request.state.InitializingAdapter
import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer
import components.SdkComponent
import core.CoreComponent
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import logging.Logger
import mediator.AdapterHolder
import monitoring.SentryComponent
import time.DurationFactory
import timing.ClockComponent

/**
 * Builds and registers the mediator component. Once the enabled ad networks are known, each one's
 * initializer is created by class name; ad requests wait until the networks are set up.
 */
class MediatorInitializer : ComponentInitializer {

    override fun initialize(context: Context) {
        val core = ComponentRegistry.requireComponent(CoreComponent::class.java)
        val mediator = MediatorComponent(
            core,
            ComponentRegistry.requireComponent(SentryComponent::class.java),
            ComponentRegistry.requireComponent(ClockComponent::class.java),
        )
        ComponentRegistry.registerComponent("Mediator", AdapterHolder::class.java, mediator)
        val lifecycle = mediator.mediatorLifecycle
        // Setup runs only when enabledAdNetworksState completes. The action queue completes only
        // after adaptersInitializedState does, and that listener is attached after every
        // initializer has been started.
        lifecycle.enabledAdNetworksState.onComplete {
            initializeAdNetworks(context, core, mediator)
            lifecycle.adaptersInitializedState.onComplete { lifecycle.actionQueue.complete() }
        }
        lifecycle.initialization.complete()
    }

    private fun initializeAdNetworks(context: Context, core: CoreComponent, mediator: MediatorComponent) {
        val registry = mediator.networkRegistry
        // Falls back to ten seconds when the config has no adNetworkInitTimeout.
        val timeout = core.tapsellConfig().getDuration("adNetworkInitTimeout", DurationFactory.seconds(10))
        // Walks a copy of the networks, so removing a failed one in the catch does not change the
        // collection being iterated.
        registry.adNetworks.toList().forEach { adNetwork ->
            val config = mediator.enabledAdNetworkManager.enabledAdNetworks.first { it.name == adNetwork }
            try {
                // The class is found by matching the network's name in AdNetworkOrder.order and is
                // built through its no-arg constructor. A missing match, class or constructor ends
                // up in the catch.
                val className = AdNetworkOrder.order.first { it.name == adNetwork.name }.initializerClass
                @Suppress("UNCHECKED_CAST")
                val initializer = Class.forName(className).getDeclaredConstructor().newInstance() as AdapterInitializer<SdkComponent>
                // Registered under the network's name and the initializer's component type before
                // initialize runs.
                ComponentRegistry.registerComponent(adNetwork.name, initializer.componentType, initializer.buildComponent(core, mediator))
                initializer.initialize(context, config, InitializingAdapter(mediator, initializer, timeout))
            } catch (e: Exception) {
                Logger.instance.error(LogTags.mediatorTag, LogTags.adapterTag, "Unable to initialize an adNetwork", e, "AdNetwork" to adNetwork)
                registry.adNetworks.remove(adNetwork)
            }
        }
        // Runs once every network has been tried and the failed ones removed.
        registry.updateInitializationState()
    }
}

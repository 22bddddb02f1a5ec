/*
 * Records which ad networks are enabled for this run and pushes that list into AdNetworkRegistry.
 * Construction registers ScheduleIfEnabledAction as a core start task. updateEnabledAdNetworks
 * stores the configs, sets the registry's enabled names, appends them to its adNetworks list and
 * re-checks adapter initialization. Only then does it complete enabledAdNetworksState, so
 * listeners on that state find the registry already updated.
 */
package ad.request.state

import app.core.support.CoreLifecycle
import app.core.support.PreferenceStore
import app.core.support.SdkConfig
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import logging.Logger
import task.TaskScheduler

class EnabledAdNetworkManager(
    private val coreLifecycle: CoreLifecycle,
    private val mediatorLifecycle: StateHolder,
    val taskScheduler: TaskScheduler,
    private val adNetworkRegistry: AdNetworkRegistry,
    val tapsellConfig: SdkConfig,
    tapsellStorage: PreferenceStore,
) {
    private val enabledNetworksFlow = tapsellStorage.createStoredList("enabled_ad_networks", AdNetworkConfig::class.java)
    var enabledAdNetworks: List<AdNetworkConfig> = emptyList()
        private set

    init {
        coreLifecycle.addStartTask(ScheduleIfEnabledAction(this))
    }

    fun updateEnabledAdNetworks(adNetworkConfigs: List<AdNetworkConfig>) {
        enabledAdNetworks = adNetworkConfigs
        Logger.instance.info(
            LogTags.mediatorTag,
            "Enabled adNetworks for the current application run.",
            "adNetworks" to adNetworkConfigs.map { it.name })

        val adNetworks = enabledAdNetworks.map { it.name }
        adNetworkRegistry.enabledAdNetworks = adNetworks
        adNetworkRegistry.adNetworks.addAll(adNetworks.minus(adNetworkRegistry.lazyNetworkSet.value))
        // If adNetworks is still empty at this point, for example because no network is enabled,
        // adapter initialization completes right away.
        adNetworkRegistry.updateInitializationState()

        mediatorLifecycle.enabledAdNetworksState.complete()
    }
}

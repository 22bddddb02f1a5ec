package ad.request.state

import app.core.support.AdNetworkConfigs
import app.core.support.CoreLifecycle
import app.core.support.PreferenceStore
import app.core.support.TapsellConfig
import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import logging.Logger
import scheduler.TaskScheduler

class EnabledAdNetworkManager(
    private val coreLifecycle: CoreLifecycle,
    private val mediatorLifecycle: MediatorLifecycle,
    private val taskScheduler: TaskScheduler,
    private val adapterProvider: AdNetworkRegistry,
    private val tapsellConfig: TapsellConfig,
    tapsellStorage: PreferenceStore,
) {
    private val enabledNetworksFlow = tapsellStorage.storedList("enabled_ad_networks", AdNetworkConfig::class.java)
    private var enabledAdNetworks: List<AdNetworkConfig> = emptyList()

    /**
     * Order matters: the registry gets the enabled list before updateInitializationState runs, and
     * enabledAdNetworksState completes last so anything waiting on it sees a filled registry.
     */
    fun updateEnabledAdNetworks(adNetworkConfigs: AdNetworkConfigs) {
        enabledAdNetworks = adNetworkConfigs
        Logger.log.info(
            LogTags.mediatorTag,
            "Enabled adNetworks for the current application run.",
            "adNetworks" to adNetworkConfigs.map { it.name })

        val adNetworks = enabledAdNetworks.map { it.name }
        // findAdapter reads this lateinit list. A lookup that reaches the enabled check before
        // this assignment throws.
        adapterProvider.enabledAdNetworks = adNetworks
        adapterProvider.availableAdNetworks.addAll(Y9.r_2.p0(adNetworks, adapterProvider.lazyNetworkSet.value))
        adapterProvider.updateInitializationState()

        mediatorLifecycle.enabledAdNetworksState.complete()
    }
}

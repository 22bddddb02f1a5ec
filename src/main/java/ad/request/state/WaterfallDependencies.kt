package ad.request.state

import app.core.support.CoreLifecycle
import app.core.support.PreferenceStore
import app.core.support.SdkConfig
import common.StateSlot
import ir.tapsell.mediation.ad.waterfall.Waterfall
import ir.tapsell.mediation.network.model.WaterfallResponse
import task.TaskScheduler

class WaterfallDependencies(
    val coreLifecycle: CoreLifecycle,
    val adConfigRepository: AdConfigRepository,
    val taskScheduler: TaskScheduler,
    val mediatorLifecycle: StateHolder,
    val tapsellConfig: SdkConfig,
    storage: PreferenceStore
) {

    /**
     * The waterfall is persisted under the key "ad-waterfall". Changing the key leaves earlier
     * stored data unread.
     */
    val waterfall = storage.createStoredMap("ad-waterfall", Waterfall::class.java)
    /**
     * linkedMapOf keeps requests in insertion order.
     * Each zone's queue holds the lookups waiting for its waterfall.
     */
    val requests = linkedMapOf<String, StateSlot>()

    /**
     * Caches the zone's waterfall and releases the lookups waiting for it.
     */
    fun storeWaterfall(zoneId: String, response: WaterfallResponse) {
        waterfall[zoneId] = Waterfall(response.waterfallId, adConfigRepository.toAdNetworkConfigs(response.waterfall))
        requests.remove(zoneId)?.complete()
    }

    init {
        coreLifecycle.addStartTask(WaterfallPreloadTask(this))
        coreLifecycle.addStartTask { taskScheduler.schedule(WaterfallUpdateTaskSpec) }
    }
}

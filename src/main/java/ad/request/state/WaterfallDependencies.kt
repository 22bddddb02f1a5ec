package ad.request.state

import app.core.support.CoreLifecycle
import app.core.support.PreferenceStore
import app.core.support.TapsellConfig
import ir.tapsell.mediation.ad.waterfall.Waterfall
import task.TaskScheduler

internal class WaterfallDependencies(
    val coreLifecycle: CoreLifecycle,
    val networkCourier: AdConfigRepository,
    val taskScheduler: TaskScheduler,
    val mediatorLifecycle: MediatorLifecycle,
    val tapsellConfig: TapsellConfig,
    storage: PreferenceStore
) {

    /**
     * The waterfall is persisted under the key "ad-waterfall". Changing the key leaves earlier
     * stored data unread.
     */
    val waterfall = storage.createStoredObject("ad-waterfall", Waterfall::class.java)
    /**
     * linkedMapOf keeps requests in insertion order.
     */
    val requests = linkedMapOf<String, AdRequest>()
}

/*
 * Answers a zone's waterfall request from the shared cache when an entry exists. Otherwise it
 * reports the miss and registers a WaterfallCallbackTask on the zone's StateSlot through
 * onComplete, and that task later re-reads the cache and delivers either the waterfall or a
 * failure. In both cases it then runs LogWaterfallRequest straight away with the request id and
 * extras.
 */
package ad.request.state

import common.StateSlot
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.LogTags
import logging.Logger

public class WaterfallLookupTask(
    private val dependencies: WaterfallDependencies,
    private val zoneId: String,
    private val requestId: String,
    private val extras: Map<*, *>?,
    private val waterfallCallback: WaterfallListener
) : () -> Unit {

    override fun invoke() {
        val waterfall =
            dependencies.waterfall[zoneId]
        if (waterfall != null) {
            waterfallCallback.onWaterfall(waterfall)
        } else {
            Logger.instance.report(
                LogTags.mediatorTag,
                LogTags.waterfallTag,
                "No waterfall was available in cache for requested zone id",
                "zoneId" to zoneId,
                "requestId" to requestId
            )
            // getOrPut keeps a single slot per zone, so repeated misses for the same zone share
            // that slot and each one adds its own task.
            val callbacks =
                dependencies.requests.getOrPut(zoneId) { StateSlot() }
            callbacks.onComplete(WaterfallCallbackTask(dependencies, zoneId, waterfallCallback))
        }
        ExecutorUtils.executeNow(
            LogWaterfallRequest(dependencies, zoneId, requestId, extras)
        )
    }
}

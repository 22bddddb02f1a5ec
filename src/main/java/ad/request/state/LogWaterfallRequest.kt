/*
 * Runs one waterfall fetch for a zone. The fetch finishes by storing the body or logging why not,
 * then releases the zone's waiter in every case.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.network.model.WaterfallRequest
import logging.Logger

/**
 * Asks the server for the zone's waterfall under the request's id, then caches it and releases the
 * lookups waiting for it. A failed fetch keeps any cached waterfall.
 */
internal class LogWaterfallRequest(
    private val dependencies: WaterfallDependencies,
    private val zoneId: String,
    private val requestId: String,
    private val extras: Map<*, *>?,
) : () -> Unit {
    override fun invoke() {
        try {
            val response = dependencies.adConfigRepository.api
                .getZoneWaterfall(requestId, zoneId, WaterfallRequest(extras))
                .execute()
            val body = response.body()
            // Retrofit gives a null body for an unsuccessful status, so such a response is logged
            // with its code and nothing is stored.
            if (body != null) {
                dependencies.storeWaterfall(zoneId, body)
            } else {
                Logger.instance.warn(
                    LogTags.mediatorTag, LogTags.waterfallTag, "Fetching the zone's waterfall failed",
                    "zoneId" to zoneId, "Code" to response.code()
                )
            }
        } catch (e: Exception) {
            Logger.instance.warn(LogTags.mediatorTag, LogTags.waterfallTag, "Fetching the zone's waterfall failed", e, "zoneId" to zoneId)
        }
        // Reached after success and both failure paths, so waiters are released either way. If no
        // waiter is registered for the zone, remove returns null and nothing is completed.
        dependencies.requests.remove(zoneId)?.complete()
    }
}

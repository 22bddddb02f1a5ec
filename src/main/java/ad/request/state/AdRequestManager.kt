package ad.request.state

import ads.request.AdRequestHandler
import common.millis
import signal.SignalChannel
import signal.observe
import app.core.support.TapsellConfig
import ir.tapsell.mediation.LogTags
import logging.Logger

/**
 * Debounces ad requests per zone before handing them to the request callback.
 */
public class AdRequestManager(
    public val requestHandler: AdRequestHandler,
    public val tapsellConfig: TapsellConfig
) {
    /**
     * Nothing here removes entries, so each zone keeps its first channel and callback.
     */
    public val debouncers: LinkedHashMap<String, SignalChannel<Boolean>> = LinkedHashMap()

    public fun requestAd(zoneId: String, callback: (Boolean) -> Unit) {
        Logger.errorReport.event(LogTags.mediatorTag, LogTags.requestTag, "Ad request was invoked.", "ZoneId" to zoneId)
        // Only the first call for a zone creates and subscribes its channel, and callbacks passed
        // later for that zone are ignored. With the default 300 ms, three calls 100 ms apart give
        // one firing.
        if (!debouncers.containsKey(zoneId)) {
            debouncers[zoneId] = SignalChannel<Boolean>()

            debouncers[zoneId]
                ?.debounce(tapsellConfig.getDuration("adRequestDebounceTime", 300L.millis))
                ?.observe(onEvent = DebouncedRequestCallback(this, zoneId, callback))
        }

        debouncers[zoneId]?.emit(true)
    }
}

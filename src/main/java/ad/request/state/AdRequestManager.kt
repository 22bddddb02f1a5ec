package ad.request.state

import ads.request.AdRequestManager as AdRequestHandler
import time.DurationFactory
import signal.SignalChannel
import app.core.support.SdkConfig
import ir.tapsell.mediation.LogTags
import logging.Logger

/**
 * Debounces ad requests per zone before handing them to the request callback.
 */
public class AdRequestManager(
    public val requestHandler: AdRequestHandler,
    public val tapsellConfig: SdkConfig
) {
    /**
     * A zone's entry lives until its debounced request fires.
     */
    public val debouncers: LinkedHashMap<String, SignalChannel<Boolean>> = LinkedHashMap()

    public fun requestAd(zoneId: String, callback: (Boolean) -> Unit) {
        Logger.instance.event(LogTags.mediatorTag, LogTags.requestTag, "Ad request was invoked.", "ZoneId" to zoneId)
        // Only the first call of a burst creates and subscribes the zone's channel, and callbacks
        // passed later in the burst are ignored. With the default 300 ms, three calls 100 ms apart
        // give one firing.
        if (!debouncers.containsKey(zoneId)) {
            debouncers[zoneId] = SignalChannel<Boolean>()

            debouncers[zoneId]
                ?.debounce(tapsellConfig.getDuration("adRequestDebounceTime", DurationFactory.millis(300L)))
                ?.subscribe(DebouncedRequestCallback(this, zoneId, callback))
        }

        debouncers[zoneId]?.publish(true)
    }
}

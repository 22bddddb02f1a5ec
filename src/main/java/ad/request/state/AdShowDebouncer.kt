/*
 * Debounces show calls per ad id. Each id gets a SignalChannel whose debounced output goes to a
 * RemovePendingRequestAction built with the callback of that id's first call. Later calls only
 * publish into the channel.
 */
package ad.request.state

import app.core.support.SdkConfig
import time.DurationFactory
import ir.tapsell.mediation.LogTags
import logging.Logger
import signal.SignalChannel

/**
 * showHandler is exposed so that show actions such as ShowRewardedFillAction can reach the
 * underlying controller.
 */
class AdShowDebouncer(
    val showHandler: AdShowController,
    val tapsellConfig: SdkConfig,
) {
    /**
     * Keyed by ad id; show only ever adds entries.
     */
    val debouncers = mutableMapOf<String, SignalChannel<Boolean>>()

    fun show(adId: String, callback: (Boolean) -> Unit) {
        Logger.instance.debug(LogTags.mediatorTag, LogTags.showTag, "Ad show was invoked.")
        // Each ad id gets one debounced channel on its first show, and it is kept for reuse.
        if (!debouncers.containsKey(adId)) {
            debouncers[adId] = SignalChannel()
            // The window is read from the config key adShowDebounceTime. The subscription is made
            // before the first publish below, so the first call is not lost.
            debouncers[adId]?.debounce(
                tapsellConfig.getDuration(
                    "adShowDebounceTime",
                    DurationFactory.millis(300)
                )
            )?.subscribe(RemovePendingRequestAction(this, adId, callback))
        }
        // Every call emits, and emits within the debounce time (300 ms by default) collapse. The
        // collector keeps the first callback given for this id.
        debouncers[adId]?.publish(true)
    }
}

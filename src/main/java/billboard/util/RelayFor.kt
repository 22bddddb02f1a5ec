package billboard.util

import signal.SignalChannel
import util.AdUtils

/**
 * The channel that publishes the element tags of one ad, created on first use.
 */
fun relayFor(map: MutableMap<String, SignalChannel<String>>, adId: String): SignalChannel<String> = AdUtils.getSubject(map, adId)

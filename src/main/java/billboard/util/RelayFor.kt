package billboard.util

import signal.SignalChannel

/**
 * The channel that publishes the element tags of one ad, kept in the map by ad id and created on
 * first use.
 */
@Suppress("UNCHECKED_CAST")
fun relayFor(map: MutableMap<String, Any>, adId: String): SignalChannel<String> =
    map.getOrPut(adId) { SignalChannel<String>() } as SignalChannel<String>

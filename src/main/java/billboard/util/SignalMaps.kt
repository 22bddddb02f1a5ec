package billboard.util

import signal.SignalChannel
import util.AdUtils

fun <T> relayFor(map: MutableMap<String, SignalChannel<T>>, id: String): SignalChannel<T> = AdUtils.getSubject(map, id)

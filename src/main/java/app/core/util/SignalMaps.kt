package app.core.util

import signal.SignalChannel
import util.AdUtils

fun <T> valueFor(map: MutableMap<String, SignalChannel<T>>, id: String): SignalChannel<T> = AdUtils.getSubject(map, id)

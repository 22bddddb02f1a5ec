package events

// The store's change signal under the name its file uses.
typealias SignalChannel = signal.SignalChannel<Boolean>

fun SignalChannel.subscribe(onEach: (Boolean) -> Unit) = subscribe(action = onEach)

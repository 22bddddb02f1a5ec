package billboard.element

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

import billboard.ui.RemoveAdStateMaps
import signal.SignalChannel

/**
 * Each map is handed to relayFor with an ad id to publish element tags. On construction, the store
 * registers RemoveAdStateMaps with the notifier.
 */
class ElementStateStore(adStateNotifier: AdStateNotifier) {
    val createdTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val pausedTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val activeTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val destroyedTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val failedTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val appearedTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()
    val disappearedTags: MutableMap<String, SignalChannel<String>> = mutableMapOf()

    init {
        adStateNotifier.addAdStateListener(RemoveAdStateMaps(this))
    }
}

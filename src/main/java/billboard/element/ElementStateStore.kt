/*
 * Holds one map per element state; relayFor is given one of these maps with an adId to publish
 * element tags, and the constructor registers RemoveAdStateMaps, handed this store, with the ad
 * state notifier.
 */
package billboard.element

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

import billboard.ui.RemoveAdStateMaps

class ElementStateStore(adStateNotifier: AdStateNotifier) {
    val createdTags: MutableMap<String, Any> = mutableMapOf()
    val pausedTags: MutableMap<String, Any> = mutableMapOf()
    val activeTags: MutableMap<String, Any> = mutableMapOf()
    val destroyedTags: MutableMap<String, Any> = mutableMapOf()
    val failedTags: MutableMap<String, Any> = mutableMapOf()
    val appearedTags: MutableMap<String, Any> = mutableMapOf()
    val disappearedTags: MutableMap<String, Any> = mutableMapOf()

    init {
        adStateNotifier.addAdStateListener(RemoveAdStateMaps(this))
    }
}

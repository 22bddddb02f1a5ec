/*
 * The listener maps are keyed by ad id, and a list is created on an id's first listener.
 * Notifications copy a list before walking it, so a listener may add or remove listeners while it
 * runs. dispatch maps the three Callback kinds onto the closed, failure and impression
 * notifications.
 */
package ir.tapsell.mediation.billboard.ad.state

import billboard.click.ClickedAdInfo
import billboard.ui.ClearAdListenersAction
import billboard.ui.NotifyClickListenersAction
import ir.tapsell.mediation.billboard.ad.callback.Callback
import ir.tapsell.mediation.billboard.ad.callback.CallbackNotifier

/**
 * Keeps each ad's listeners by ad id and tells them of the ad's state. Clearing an ad tells every
 * ad-state listener its id; the first of them runs the ad's destroy listeners once and drops the
 * others.
 */
class AdStateNotifier : CallbackNotifier {
    /**
     * Run only through the clear-ads action registered in init, reached by clearState.
     */
    val destroyListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val loadListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val clickListeners = mutableMapOf<String, MutableList<(ClickedAdInfo) -> Unit>>()
    val showListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val pauseListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val failureListeners = mutableMapOf<String, MutableList<(Callback.Failure) -> Unit>>()
    val resumeListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val impressionListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val rewardListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    val closeListeners = mutableMapOf<String, MutableList<() -> Unit>>()
    /**
     * Every listener here gets each cleared ad id; unlike the maps above, these lists are not per
     * ad.
     */
    private val adStateListeners = mutableListOf<(String) -> Unit>()
    private val shownListeners = mutableListOf<(String) -> Unit>()

    /**
     * This block must stay below the fields above, since Kotlin runs initializers in textual
     * order; moved higher, it would add to a list not yet created. Added first, the clear action
     * runs before any later ad-state listener.
     */
    init {
        addAdStateListener(ClearAdListenersAction(this))
    }

    fun addAdStateListener(listener: (String) -> Unit) {
        adStateListeners.add(listener)
    }

    /**
     * Told of each ad that is marked shown after it was added to the shown-ads holder.
     */
    fun addShownListener(listener: (String) -> Unit) {
        shownListeners.add(listener)
    }

    /**
     * Shares the private add below, so an ad's first listener creates its list.
     */
    fun addImpressionListener(adId: String, listener: () -> Unit) = impressionListeners.add(adId, listener)

    fun addClickListener(adId: String, listener: (ClickedAdInfo) -> Unit) {
        clickListeners.getOrPut(adId) { mutableListOf() }.add(listener)
    }

    fun addResultListener(adId: String, listener: (Callback.Failure) -> Unit) {
        failureListeners.getOrPut(adId) { mutableListOf() }.add(listener)
    }

    /**
     * The show listeners run once the ad's show has ended, before its close listeners, while the
     * ad is still among the shown ads; so they can read how far it was watched.
     */
    fun setOnShow(adId: String, listener: () -> Unit) = showListeners.add(adId, listener)

    fun setOnClose(adId: String, listener: () -> Unit) = closeListeners.add(adId, listener)

    /**
     * Runs once, when the ad is cleared.
     */
    fun setOnDismiss(adId: String, listener: () -> Unit) = destroyListeners.add(adId, listener)

    fun markShown(adId: String) {
        // Tells every shown listener, whichever ad they were added for.
        shownListeners.forEach { it(adId) }
    }

    fun notifyImpression(adId: String) {
        // An id with no listeners gives null and nothing runs.
        impressionListeners[adId]?.toList()?.forEach { it() }
    }

    fun notifyFailure(adId: String, message: String) {
        val failure = Callback.Failure(message)
        failureListeners[adId]?.toList()?.forEach { it(failure) }
    }

    fun notifyClick(clickedAdInfo: ClickedAdInfo) = NotifyClickListenersAction(this)(clickedAdInfo)

    fun notifyClosed(adId: String) {
        // Show listeners run before close listeners for the same ad, so a close listener sees
        // their effects.
        showListeners[adId]?.toList()?.forEach { it() }
        closeListeners[adId]?.toList()?.forEach { it() }
    }

    fun clearState(adId: String) {
        // The list is copied first, so a listener may add ad-state listeners while clearing.
        adStateListeners.toList().forEach { it(adId) }
    }

    /**
     * The when is exhaustive over the sealed Callback, so a new kind will not compile until it is
     * routed here.
     */
    override fun dispatch(adId: String, callback: Callback) {
        when (callback) {
            is Callback.Closure -> notifyClosed(adId)
            is Callback.Failure -> notifyFailure(adId, callback.message)
            is Callback.Impression -> notifyImpression(adId)
        }
    }

    private fun MutableMap<String, MutableList<() -> Unit>>.add(adId: String, listener: () -> Unit) {
        getOrPut(adId) { mutableListOf() }.add(listener)
    }
}

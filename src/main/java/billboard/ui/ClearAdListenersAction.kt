/*
 * Removes one ad id's entries from ten listener maps in the notifier, running that ad's destroy
 * listeners as they are removed.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

class ClearAdListenersAction(private val notifier: AdStateNotifier) : (String) -> Unit {
    override fun invoke(adId: String) {
        // The destroy list is taken out of the map and then each listener in it runs once; with no
        // entry, none run.
        notifier.destroyListeners.remove(adId)?.forEach { it.invoke() }
        notifier.loadListeners.remove(adId)
        notifier.clickListeners.remove(adId)
        notifier.showListeners.remove(adId)
        notifier.pauseListeners.remove(adId)
        notifier.failureListeners.remove(adId)
        notifier.resumeListeners.remove(adId)
        notifier.impressionListeners.remove(adId)
        notifier.rewardListeners.remove(adId)
        notifier.closeListeners.remove(adId)
    }
}

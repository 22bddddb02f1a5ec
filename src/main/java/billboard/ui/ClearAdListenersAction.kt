package billboard.ui

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

class ClearAdListenersAction(private val notifier: AdStateNotifier) : (String) -> Unit {
    override fun invoke(adId: String) {
        // Destroy listeners are removed and then run once. Every other listener list for this ad
        // is dropped without being called.
        AdStateNotifier.destroyListeners(notifier).remove(adId)?.forEach { it.invoke() }
        AdStateNotifier.loadListeners(notifier).remove(adId)
        AdStateNotifier.clickListeners(notifier).remove(adId)
        AdStateNotifier.showListeners(notifier).remove(adId)
        AdStateNotifier.pauseListeners(notifier).remove(adId)
        AdStateNotifier.failureListeners(notifier).remove(adId)
        AdStateNotifier.resumeListeners(notifier).remove(adId)
        AdStateNotifier.impressionListeners(notifier).remove(adId)
        AdStateNotifier.rewardListeners(notifier).remove(adId)
        AdStateNotifier.closeListeners(notifier).remove(adId)
    }
}

/*
 * Invokes the load listeners registered for an ad id without removing them; an unknown id does
 * nothing.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

class NotifyAdListenersAction(private val notifier: AdStateNotifier) : (String) -> Unit {
    override fun invoke(adId: String) {
        notifier.loadListeners.get(adId)?.forEach { it.invoke() }
    }
}

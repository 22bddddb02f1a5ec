/*
 * Passes the click info to each click listener registered under its ad id; the listeners stay
 * registered, and an unknown id is ignored.
 */
package billboard.ui

import billboard.click.ClickedAdInfo
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

class NotifyClickListenersAction(private val notifier: AdStateNotifier) : (ClickedAdInfo) -> Unit {
    override fun invoke(clickedAdInfo: ClickedAdInfo) {
        notifier.clickListeners.get(clickedAdInfo.adId)?.forEach { it.invoke(clickedAdInfo) }
    }
}

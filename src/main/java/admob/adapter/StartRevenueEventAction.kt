/*
 * Passes each revenue report unchanged to the banner listener's onAdRevenue, as a plain function.
 */
package admob.adapter

import app.adapter.AdShowListeners
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

internal class StartRevenueEventAction(
    private val listener: AdShowListeners.BannerAdListener
) : (AdRevenue) -> Unit {
    override fun invoke(revenue: AdRevenue) {
        listener.onAdRevenue(revenue)
    }
}

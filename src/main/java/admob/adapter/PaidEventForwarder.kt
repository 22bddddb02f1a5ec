/*
 * Relays each AdMob paid event to a show listener through a RevenueReportAction, which converts
 * micros to currency units.
 */
package admob.adapter

import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils.executeNow
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

internal class PaidEventForwarder(val listener: AdShowListeners) : OnPaidEventListener {
    override fun onPaidEvent(revenue: AdValue) {
        executeNow(RevenueReportAction(this, revenue))
    }
}

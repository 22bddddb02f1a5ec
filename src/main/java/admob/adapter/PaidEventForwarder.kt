package admob.adapter

import app.adapter.AdShowListener
import app.core.support.executeNow

/**
 * Each paid event is reported immediately through executeNow.
 */
internal class PaidEventForwarder(val listener: AdShowListener) : w4.p {
    override fun a(revenue: w4.i) {
        executeNow(RevenueReportAction(this, revenue))
    }
}

package admob.adapter

import app.adapter.RevenuePrecision
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

internal class RevenueReportAction(
    private val paidEventForwarder: PaidEventForwarder,
    private val revenue: w4.i
) : () -> Unit {
    override fun invoke() {
        // Builds AdRevenue from c, the precision code from b mapped by fromCode, and a.
        paidEventForwarder.listener.onAdRevenue(
            AdRevenue(
                revenue.c(),
                RevenuePrecision.fromCode(revenue.b()),
                revenue.a()
            )
        )
    }
}

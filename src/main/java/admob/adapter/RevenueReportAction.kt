package admob.adapter

import app.adapter.RevenuePrecision
import com.google.android.gms.ads.AdValue
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

internal class RevenueReportAction(
    private val paidEventForwarder: PaidEventForwarder,
    private val revenue: AdValue
) : () -> Unit {
    override fun invoke() {
        // AdMob reports micros; AdRevenue carries currency units, as the other networks report them.
        paidEventForwarder.listener.onAdRevenue(
            AdRevenue(
                revenue.valueMicros / 1_000_000.0,
                RevenuePrecision.fromValue(revenue.precisionType),
                revenue.currencyCode
            )
        )
    }
}

package ad.request.state

import duration.DurationFactory
import ir.tapsell.mediation.core.CoreHelpers
import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportStore

internal class ReportRefillAction(private val report: ReportStore) : (RefillInfo) -> Unit {
    override fun invoke(arg: RefillInfo) {
        // The duration sums every response's millis, counting a missing duration as 0. For
        // example, 120, null and 80 give 200 ms, and an empty list gives 0.
        report.add(
            Report.Refill(
                arg.requestId,
                arg.zoneId,
                CoreHelpers.describe(report.appInfo),
                arg.connectionType,
                arg.filledNetwork,
                arg.filledSubNetwork,
                DurationFactory.ofMillis(arg.response.sumOf { it.duration()?.toMillis() ?: 0L }),
                arg.response,
                if (arg.filled) FillResult.FILLED else FillResult.FAILURE,
                report.timeSource.now()
            )
        )
    }
}

package ad.request.state

import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportStore
import reporting.ReportRetryScheduler

internal class RemoveSentReportsAction(
    private val report: ReportStore,
    private val reports: List<Report>,
    private val retryScheduler: ReportRetryScheduler,
    private val attempt: Int,
) : () -> Unit {
    override fun invoke() {
        // Only the sent reports are removed, so ones added meanwhile stay. The retry is then
        // scheduled for this attempt.
        report.reports.removeAll(reports)
        retryScheduler.scheduleRetry(attempt)
    }
}

package ad.request.state

import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager
import reporting.ReportRetryScheduler

internal class RemoveSentReportsAction(
    private val reportManager: ReportManager,
    private val reports: List<Report>,
    private val retryScheduler: ReportRetryScheduler,
    private val attempt: Int,
) : () -> Unit {
    override fun invoke() {
        // Only the sent reports are removed, so ones added meanwhile stay. The send succeeded, so
        // no retry is wanted.
        reportManager.reports.removeAll(reports)
        retryScheduler.cancel()
    }
}

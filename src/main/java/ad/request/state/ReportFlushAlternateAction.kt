package ad.request.state

import ir.tapsell.mediation.report.ReportManager
import work.scheduleWork

internal class ReportFlushAlternateAction(private val reportManager: ReportManager) : (Boolean) -> Unit {

    override fun invoke(flush: Boolean) {
        // Schedules the same ReportPosterWorkConfig work as ReportFlushAction, through the report
        // manager's work manager.
        reportManager.workManager.scheduleWork(ReportPosterWorkConfig)
    }
}

/*
 * Whatever the flag, each invocation schedules ReportPosterWorkConfig on the report manager's task
 * scheduler.
 */
package ad.request.state

import ir.tapsell.mediation.report.ReportManager

internal class ReportFlushAlternateAction(private val reportManager: ReportManager) : (Boolean) -> Unit {

    override fun invoke(flush: Boolean) {
        reportManager.taskScheduler.schedule(ReportPosterWorkConfig)
    }
}

/*
 * Ignores the flush flag and schedules ReportPosterWorkConfig on the ReportManager's task
 * scheduler each time it is invoked.
 */
package ad.request.state

import ir.tapsell.mediation.report.ReportManager

internal class ReportFlushAction(private val reportManager: ReportManager) : (Boolean) -> Unit {

    override fun invoke(flush: Boolean) {
        reportManager.taskScheduler.schedule(ReportPosterWorkConfig)
    }
}

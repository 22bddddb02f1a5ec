/*
 * Handles a report send result: success cancels any pending retry, while failure logs and
 * schedules one.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import logging.Logger
import retry.RetryScheduler

internal class ReportSendResultAction(private val retryScheduler: RetryScheduler) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            retryScheduler.cancel()
        } else {
            Logger.instance.info(LogTags.mediatorTag, LogTags.reportTag, "Scheduling a retry for sending reports due to failure.")
            retryScheduler.schedule()
        }
    }
}

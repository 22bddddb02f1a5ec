/*
 * Logs a warning that carries the throwable, then runs SchedulerCancelAction, which hands its run
 * attempt count to its owner's onResult.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import logging.Logger

internal class ReportFailureHandler(
    private val notifier: SchedulerCancelAction,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.instance.warn(LogTags.mediatorTag, LogTags.reportTag, "Failure trying to send ad reports.", e)
        notifier.invoke()
    }
}

/*
 * After reports are sent, logs success with counts per report class, then runs onDone.
 */
package ad.request.state

import ir.tapsell.mediation.LogTags
import ir.tapsell.mediation.report.Report
import logging.Logger

// ====================================================================
// اکشن ثبت لاگ ارسال موفق گزارش‌ها و اجرای اکشن بعدی
// ====================================================================
internal class ReportsSender(private val reports: List<Report>, private val onDone: RemoveSentReportsAction) : () -> Unit {
    override fun invoke() {
        // Counts are grouped by simple class name. For example, two reports of class A and one of
        // class B log {A=2, B=1}.
        Logger.instance.info(LogTags.mediatorTag, LogTags.reportTag, "Reports were successfully sent.",
            "Count" to reports.groupBy { it::class.simpleName }.mapValues { it.value.size }
        )
        onDone()
    }
}

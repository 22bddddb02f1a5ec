/*
 * Turns each RefillInfo into a Report.Refill and submits it to the ReportManager.
 */
package ad.request.state

import ir.tapsell.mediation.core.clientId
import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager
import time.DurationFactory

internal class ReportRefillAction(private val reportManager: ReportManager) : (RefillInfo) -> Unit {
    override fun invoke(info: RefillInfo) {
        // Latency is the sum over responses, with null counted as 0: 120 ms, null and 80 ms give
        // 200 ms; filled maps to FILLED, otherwise FAILURE.
        reportManager.submit(
            Report.Refill(
                info.requestId,
                info.zoneId,
                clientId(reportManager.sdkConfig),
                info.connectionType,
                info.filledNetwork,
                info.filledSubNetwork,
                DurationFactory.millis(info.response.sumOf { it.latency?.toMillis() ?: 0L }),
                info.response,
                if (info.filled) FillResult.FILLED else FillResult.FAILURE,
                reportManager.getDeviceTimeInfo()
            )
        )
    }
}

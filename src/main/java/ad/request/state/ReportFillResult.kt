/*
 * Turns a finished RequestResult into a Report.Fill and submits it to the ReportManager, stamped
 * with the device time.
 */
package ad.request.state

import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager

internal class ReportFillResult(private val reportManager: ReportManager) : (RequestResult) -> Unit {

    override fun invoke(result: RequestResult) {
        // Inside run, submit is called on reportManager; the request id, zone, SDK config,
        // connection type and waterfall id come from staticInfo, while the filled network, latency
        // and waterfall member come from the result itself.
        reportManager.run {
            // The filled flag picks the outcome: true gives FillResult.FILLED, false gives
            // FillResult.FAILURE.
            submit(
                Report.Fill(
                    requestId = result.staticInfo.id,
                    zoneId = result.staticInfo.zoneId,
                    sdkConfigId = result.staticInfo.sdkConfigId,
                    connectionType = result.staticInfo.connectionType,
                    filledNetwork = result.filledNetwork,
                    filledSubNetwork = result.filledSubNetwork,
                    responseLatency = result.responseLatency,
                    waterfallId = result.staticInfo.waterfallId,
                    waterfallMember = result.waterfallResult,
                    result = if (result.filled) FillResult.FILLED else FillResult.FAILURE,
                    deviceTime = getDeviceTimeInfo(),
                ),
            )
        }
    }
}

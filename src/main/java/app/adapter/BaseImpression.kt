/*
 * Common base for fullscreen impressions. Failures are forwarded to the fullscreen callback. On
 * close, a Closed impression report built from the fill info is submitted first, and only
 * afterwards is the callback told.
 */
package app.adapter

import ad.request.state.ReportingAdListener
import ads.common.FullscreenCallback
import ads.completion.CompletionState
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.core.clientId
import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager

abstract class BaseImpression(
    adInfo: AdFillInfo,
    override val listener: FullscreenCallback?,
    reporter: ReportManager
) : ReportingAdListener(adInfo, listener, reporter),
    AdShowListeners.FullscreenAdListener {

    override fun getFailureCallback() = listener

    /**
     * Final, so every fullscreen impression reports closes the same way. The completion state goes
     * into both the report and onCompleted.
     */
    final override fun onAdClosed(completionState: CompletionState) {
        reportManager.submit(
            Report.Impression.Closed(
                fillInfo.id, fillInfo.requestId, fillInfo.zoneId, clientId(reportManager.sdkConfig),
                fillInfo.connectionType, fillInfo.adNetwork, fillInfo.adNetworkZoneId, fillInfo.fillingDuration,
                reportManager.getDeviceTimeInfo(), completionState
            )
        )
        // The report is submitted even with no callback; only the notification is skipped.
        val closedListener = listener ?: return
        ExecutorUtils.executeSerially {
            closedListener.onCompleted(completionState)
        }
    }
}

/*
 * Base show listener that records failed impressions and relays impressions and clicks to an
 * optional AdListener. Calls to listeners go through ExecutorUtils.executeSerially, and subclasses
 * choose the failure target through getFailureCallback.
 */
package ad.request.state

import ads.AdListener
import ads.FailureListener
import app.adapter.AdShowListeners
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.core.clientId
import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager
import app.core.support.ExecutorUtils

abstract class ReportingAdListener(
    val fillInfo: AdFillInfo,
    open val listener: AdListener?,
    val reportManager: ReportManager,
) : AdShowListeners {

    override fun onAdImpression() {
        // With no listener the event is dropped, and no report is made for impressions or clicks.
        listener?.let { ExecutorUtils.executeSerially { it.onAdImpression() } }
    }

    override fun onAdClicked() {
        listener?.let { ExecutorUtils.executeSerially { it.onAdClicked() } }
    }

    override fun onFailed(message: String) {
        // A Report.Impression.Failed is submitted on every failure, whether or not a failure
        // callback exists. It combines fillInfo fields with clientId, the current device time info
        // and the message.
        reportManager.submit(
            Report.Impression.Failed(
                fillInfo.id,
                fillInfo.requestId,
                fillInfo.zoneId,
                clientId(reportManager.sdkConfig),
                fillInfo.connectionType,
                fillInfo.adNetwork,
                fillInfo.adNetworkZoneId,
                fillInfo.fillingDuration,
                reportManager.deviceTimeInfoProvider.getDeviceTimeInfo(),
                message
            )
        )
        // Runs after the report is submitted. A null callback skips the notification.
        getFailureCallback()?.run { ExecutorUtils.executeSerially(AdFailedNotifier(this, message)) }
    }

    abstract fun getFailureCallback(): FailureListener?
}

/*
 * Rewarded impression that adds reward handling to BaseImpression's failure and close reporting.
 * It submits a Rewarded report, then tells the forwarder.
 */
package app.adapter

import ad.request.state.AdEventForwarder
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.core.clientId
import ir.tapsell.mediation.report.Report
import ir.tapsell.mediation.report.ReportManager

/**
 * Narrows listener to AdEventForwarder so onRewarded is reachable, while BaseImpression still
 * treats it as a FullscreenCallback.
 */
class RewardedImpression(
    adInfo: AdFillInfo,
    override val listener: AdEventForwarder?,
    reporter: ReportManager
) : BaseImpression(adInfo, listener, reporter),
    AdShowListeners.RewardedAdListener {

    /**
     * The Rewarded report is sent even with no listener; the listener callback is queued through
     * ExecutorUtils after it.
     */
    override fun onRewardEarned() {
        reportManager.submit(Report.Impression.Rewarded(
            fillInfo.id, fillInfo.requestId, fillInfo.zoneId, clientId(reportManager.sdkConfig),
            fillInfo.connectionType, fillInfo.adNetwork, fillInfo.adNetworkZoneId, fillInfo.fillingDuration,
            reportManager.getDeviceTimeInfo()
        ))
        // After this check the listener is smart-cast to non-null, so the lambda can call
        // onRewarded directly.
        listener ?: return
        ExecutorUtils.executeSerially {
            listener.onRewarded()
        }
    }
}

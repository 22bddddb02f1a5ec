package app.adapter

import ad.request.state.AdEventForwarder
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.Report

class RewardedImpression(
    adInfo: AdFillInfo,
    override val listener: AdEventForwarder?,
    reporter: ir.tapsell.mediation.report.a_2
) : BaseImpression(adInfo, listener, reporter),
    AdShowListeners.RewardedAdListener {

    /**
     * The Rewarded report is sent even with no listener; the listener callback is queued through
     * SerialExecutor after it.
     */
    override fun onRewardEarned() {
        val report = Report.Impression.Rewarded(
            fillInfo.a, fillInfo.c, fillInfo.b, ir.tapsell.mediation.core.b_2.d(reporter.c),
            fillInfo.h, fillInfo.e, fillInfo.f, fillInfo.g, reporter.e.a()
        )
        reporter.a(report)
        listener ?: return
        ExecutorUtils.executeSerially {
            listener.onRewardReceived()
        }
    }
}

package app.adapter

import ad.request.state.AdImpression
import ads.common.FullscreenCallback
import ads.completion.CompletionState
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.Report

abstract class BaseImpression(
    adInfo: AdFillInfo,
    override val listener: FullscreenCallback?,
    reporter: ir.tapsell.mediation.report.a_2
) : AdImpression(adInfo, listener, reporter),
    AdShowListeners.FullscreenAdListener {

    /**
     * Final, so the Closed report is always sent first, even when no listener is set.
     */
    final override fun onAdClosed(completionState: CompletionState) {
        reporter.a(
            Report.Impression.Closed(
                fillInfo.a, fillInfo.c, fillInfo.b, ir.tapsell.mediation.core.b_2.d(reporter.c),
                fillInfo.h, fillInfo.e, fillInfo.f, fillInfo.g, reporter.e.a(), completionState
            )
        )
        // Copied to a local because listener is open and overridden, so it cannot be smart-cast
        // inside the lambda.
        val closedListener = listener ?: return
        ExecutorUtils.executeSerially {
            closedListener.onAdClosed(completionState)
        }
    }
}

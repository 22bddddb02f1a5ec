package app.adapter

import ad.request.state.AdEventListener
import ad.request.state.AdImpression
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.ReportManager

/**
 * Extends AdImpression directly, so BaseImpression's close reporting does not apply here.
 */
class BannerImpression(
    adInfo: AdFillInfo,
    callback: AdEventListener?,
    reporter: ReportManager
) : AdImpression(adInfo, callback, reporter),
    AdShowListeners.BannerAdListener {

    override fun getFailureCallback() = listener
}

package app.adapter

import ad.request.state.AdEventListener
import ad.request.state.ReportingAdListener
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.ReportManager

/**
 * Extends ReportingAdListener directly, so BaseImpression's close reporting does not apply here.
 */
class BannerImpression(
    adInfo: AdFillInfo,
    callback: AdEventListener?,
    reporter: ReportManager
) : ReportingAdListener(adInfo, callback, reporter),
    AdShowListeners.BannerAdListener {

    override fun getFailureCallback() = listener
}

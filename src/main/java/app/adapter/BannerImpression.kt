package app.adapter

import ad.request.state.AdEventListener
import ad.request.state.AdImpression
import ir.tapsell.mediation.ad.AdFillInfo

/**
 * Extends AdImpression directly, so BaseImpression's close reporting does not apply here.
 */
class BannerImpression(
    adInfo: AdFillInfo,
    callback: AdEventListener?,
    reporter: ir.tapsell.mediation.report.a_2
) : AdImpression(adInfo, callback, reporter),
    AdShowListeners.BannerAdListener {

}

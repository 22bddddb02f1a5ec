package app.adapter

import ad.request.state.AdCallbackAdapter
import ir.tapsell.mediation.ad.AdFillInfo

/**
 * Close reporting and listener forwarding come from BaseImpression.
 */
class AppOpenImpression(
    adInfo: AdFillInfo,
    callback: AdCallbackAdapter?,
    reporter: ir.tapsell.mediation.report.a_2
) : BaseImpression(adInfo, callback, reporter),
    AdShowListeners.AppOpenAdListener {

}

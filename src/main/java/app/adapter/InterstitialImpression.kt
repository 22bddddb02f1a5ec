package app.adapter

import ad.request.state.InterstitialAdCallback
import ir.tapsell.mediation.ad.AdFillInfo

/**
 * Close reporting and listener forwarding come from BaseImpression.
 */
class InterstitialImpression(
    adInfo: AdFillInfo,
    callback: InterstitialAdCallback?,
    reporter: ir.tapsell.mediation.report.a_2
) : BaseImpression(adInfo, callback, reporter),
    AdShowListeners.InterstitialAdListener {

}

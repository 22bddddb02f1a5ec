package app.adapter

import ad.request.state.NativeAdCallback
import ir.tapsell.mediation.ad.AdFillInfo

/**
 * Close reporting and listener forwarding come from BaseImpression.
 */
class NativeImpression(
    adInfo: AdFillInfo,
    callback: NativeAdCallback?,
    reporter: ir.tapsell.mediation.report.a_2
) : BaseImpression(adInfo, callback, reporter),
    AdShowListeners.NativeAdListener {

}

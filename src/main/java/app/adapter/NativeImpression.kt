/*
 * Native impression using BaseImpression's failure forwarding and close reporting without changes.
 */
package app.adapter

import ad.request.state.NativeAdCallback
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.ReportManager

class NativeImpression(
    adInfo: AdFillInfo,
    callback: NativeAdCallback?,
    reporter: ReportManager
) : BaseImpression(adInfo, callback, reporter),
    AdShowListeners.NativeAdListener {

}

/*
 * App-open impression that inherits BaseImpression's failure forwarding and Closed report
 * unchanged, adding only the app-open listener type.
 */
package app.adapter

import ad.request.state.InterstitialAdCallback
import ir.tapsell.mediation.ad.AdFillInfo
import ir.tapsell.mediation.report.ReportManager

class AppOpenImpression(
    adInfo: AdFillInfo,
    callback: InterstitialAdCallback?,
    reporter: ReportManager
) : BaseImpression(adInfo, callback, reporter),
    AdShowListeners.AppOpenAdListener {

}

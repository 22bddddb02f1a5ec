/*
 * Keeps loaded interstitial ads keyed by request id and shows them through the Tapsell Legacy sdk.
 * showAd only reads the map. A known id schedules the show on the serial executor, using the
 * stored zone and ad ids and a FullScreenAdShowListener bound to this manager. An unknown id
 * throws AdNotFoundException at once, on the caller's thread.
 */
package legacy.adapter

import android.app.Activity
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdShowListener
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.sdk.Tapsell
import ir.tapsell.sdk.TapsellShowOptions
import ads.common.AdType

internal class InterstitialManager(val adType: AdType) {
    val adsByRequestId = mutableMapOf<String, InterstitialAdInfo>()

    fun showAd(activity: Activity, id: String, listener: AdShowListeners.FullscreenAdListener) {
        adsByRequestId[id]?.let { interstitialAdInfo ->
            ExecutorUtils.executeSerially {
                Tapsell.showAd(
                    activity,
                    interstitialAdInfo.zoneId,
                    interstitialAdInfo.adId,
                    TapsellShowOptions(),
                    FullScreenAdShowListener(listener, this)
                )
            }
        } ?: throw AdNotFoundException(ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind.Legacy, adType, id)
    }

}

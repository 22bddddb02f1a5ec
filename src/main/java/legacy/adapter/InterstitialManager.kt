package legacy.adapter

import android.app.Activity
import app.adapter.AdListeners
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adapter.legacy.adaptation.`FullScreenAdProvider$showAd$1$1$1`
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.sdk.Tapsell
import ir.tapsell.sdk.TapsellShowOptions
import model.AdType

/**
 * Holds loaded interstitials by request id. adType decides which close callbacks the dismiss and
 * complete actions fire.
 */
internal class InterstitialManager(val adType: AdType) {
    val adsByZone = mutableMapOf<String, InterstitialAdInfo>()

    fun showAd(activity: Activity, id: String, listener: AdListeners.Listener) {
        // An unknown id throws at once, before anything is queued. A known id is shown later
        // through executeSerially, and its entry stays in the map.
        adsByZone[id]?.let { interstitialAdInfo ->
            ExecutorUtils.executeSerially {
                Tapsell.showAd(
                    activity,
                    interstitialAdInfo.zoneId,
                    interstitialAdInfo.adId,
                    TapsellShowOptions(),
                    `FullScreenAdProvider$showAd$1$1$1`(listener, this)
                )
            }
        } ?: throw AdNotFoundException(ir.tapsell.mediation.adnetwork.a_2.a_3.Legacy, adType, id)
    }

}

/*
 * Bridges interstitial loading and showing to the Tapsell Legacy sdk. Loading starts one Tapsell
 * request per request item, each on the serial executor. Each result goes to a
 * FullScreenAdRequestListener that shares the adapter's single InterstitialManager. Showing then
 * looks up the ad by id in that same manager. Because the manager is built with
 * AdType.INTERSTITIAL, close handling follows the interstitial rules rather than the rewarded
 * ones.
 */
package legacy.adapter

import android.app.Activity
import android.content.Context
import ads.request.InterstitialMediationRequest
import ads.request.AdRequestListener
import app.adapter.AdShowListeners
import app.core.support.ModeRegistry
import app.core.support.ExecutorUtils
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdRequestListener
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.sdk.Tapsell
import ir.tapsell.sdk.TapsellAdRequestOptions
import ir.tapsell.sdk.models.SdkPlatformEnum
import ir.tapsell.sdk.models.platform.PlatformHelper
import ads.common.AdType

internal class InterstitialAdapter(private val context: Context) : app.adapter.InterstitialAdapter() {
    private val manager = InterstitialManager(AdType.INTERSTITIAL)

    override fun loadInterstitial(
        request: InterstitialMediationRequest,
        activity: Activity?,
        listener: AdRequestListener
    ) {
        // Every item id is a separate request to the same zone, so three items give three Tapsell
        // requests, each with its own listener.
        request.items.forEach { requestId ->
            ExecutorUtils.executeSerially {
                val requestOptions = TapsellAdRequestOptions().apply {
                    setSdkPlatform(SdkPlatformEnum.MEDIATION)
                    setDevPlatform(
                        PlatformHelper.getInstance().apply { setPlatform(ModeRegistry.current.name) }.platform
                    )
                }

                Tapsell.requestAd(
                    activity ?: context,
                    request.zoneId,
                    requestOptions,
                    FullScreenAdRequestListener(
                        manager,
                        listener,
                        requestId,
                        request.zoneId
                    )
                )
            }
        }
    }

    override fun showInterstitial(
        id: String,
        options: AdOptions.InterstitialOptions?,
        activity: Activity,
        listener: AdShowListeners.InterstitialAdListener
    ) =
        manager.showAd(activity, id, listener)
}

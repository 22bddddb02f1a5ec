/*
 * Requests rewarded ads from the Tapsell Legacy sdk, one sdk request per mediation request id on
 * the SDK's serial executor. Each request is answered through a FullScreenAdRequestListener bound
 * to that id and the shared manager. Showing is left entirely to the manager's showAd.
 */
package legacy

import android.app.Activity
import android.content.Context
import ads.common.AdType
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import app.adapter.AdShowListeners
import app.adapter.RewardedAdapter
import app.core.support.ExecutorUtils
import app.core.support.ModeRegistry
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdRequestListener
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.sdk.Tapsell
import ir.tapsell.sdk.TapsellAdRequestOptions
import ir.tapsell.sdk.models.SdkPlatformEnum
import ir.tapsell.sdk.models.platform.PlatformHelper
import legacy.adapter.InterstitialManager

/**
 * Rewarded adapter for the Tapsell Legacy sdk: requests like the interstitial adapter, and its
 * manager of the rewarded type reports the close from onRewarded, then the reward when completed.
 */
internal class LegacyRewardedCache(private val context: Context) : RewardedAdapter() {
    /**
     * Owned by this instance: ads loaded here are kept in this manager, and only its showAd finds
     * them.
     */
    private val manager = InterstitialManager(AdType.REWARDED)

    override fun loadRewarded(request: RewardedMediationRequest, activity: Activity?, listener: AdRequestListener) {
        // With three ids in request.items, three separate sdk requests are queued, each reporting
        // under its own id.
        request.items.forEach { requestId ->
            ExecutorUtils.executeSerially {
                // Built fresh inside each task; the shared PlatformHelper is given the current
                // mode's name before its platform is read.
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
                    FullScreenAdRequestListener(manager, listener, requestId, request.zoneId)
                )
            }
        }
    }

    override fun showRewarded(
        adId: String,
        options: AdOptions.RewardedOptions?,
        activity: Activity,
        callback: AdShowListeners.RewardedAdListener
    ) = manager.showAd(activity, adId, callback)
}

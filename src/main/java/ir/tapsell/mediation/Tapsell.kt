/*
 * Wraps each call's arguments in one task object and submits it with ExecutorUtils.executeNow,
 * returning whatever that call returns. @JvmStatic lets Java callers use these as static methods
 * of Tapsell. Request calls take a zone id and a React promise. Show and destroy calls take an ad
 * id and carry no promise.
 */
package ir.tapsell.mediation

import ad.request.state.AppOpenShowTask
import ad.request.state.BannerAdLoader
import ad.request.state.BannerShowTask
import ad.request.state.DestroyAdAction
import ad.request.state.InterstitialAdLoader
import ad.request.state.NativeAdLoader
import ad.request.state.NativeAdShowTask
import ad.request.state.RewardedAdLoader
import ad.request.state.ShowBannerAction
import ad.request.state.ShowInterstitialAction
import ad.request.state.ShowRewardedAdAction
import ad.request.state.SingleNativeAdLoader
import ad.request.state.UserConsentSetter
import app.core.support.ExecutorUtils
import com.facebook.react.bridge.Promise

/**
 * The mediation entry points. Each call is handed to its task on the SDK executor and returns at
 * once; requests settle their promise when the waterfall ends.
 */
object Tapsell {

    @JvmStatic
    fun setUserConsent(consent: Boolean) = ExecutorUtils.executeNow(UserConsentSetter(consent))

    @JvmStatic
    fun requestBannerAd(zoneId: String, size: Int, promise: Promise) =
        ExecutorUtils.executeNow(BannerShowTask(zoneId, size, promise))

    @JvmStatic
    fun requestInterstitialAd(zoneId: String, promise: Promise) =
        ExecutorUtils.executeNow(InterstitialAdLoader(zoneId, promise))

    @JvmStatic
    fun requestNativeAd(zoneId: String, promise: Promise) =
        ExecutorUtils.executeNow(SingleNativeAdLoader(zoneId, promise))

    @JvmStatic
    fun requestMultipleNativeAds(zoneId: String, count: Int, promise: Promise) =
        ExecutorUtils.executeNow(NativeAdLoader(zoneId, count, promise))

    @JvmStatic
    fun requestRewardedAd(zoneId: String, promise: Promise) =
        ExecutorUtils.executeNow(RewardedAdLoader(zoneId, promise))

    @JvmStatic
    fun requestAppOpenAd(zoneId: String, promise: Promise) =
        ExecutorUtils.executeNow(BannerAdLoader(zoneId, promise))

    @JvmStatic
    fun showBannerAd(adId: String, gravity: Int) = ExecutorUtils.executeNow(ShowBannerAction(gravity, adId))

    @JvmStatic
    fun showInterstitialAd(adId: String) = ExecutorUtils.executeNow(ShowInterstitialAction(adId))

    @JvmStatic
    fun showNativeAd(adId: String) = ExecutorUtils.executeNow(NativeAdShowTask(adId))

    @JvmStatic
    fun showRewardedAd(adId: String) = ExecutorUtils.executeNow(ShowRewardedAdAction(adId))

    @JvmStatic
    fun showAppOpenAd(adId: String) = ExecutorUtils.executeNow(AppOpenShowTask(adId))

    /**
     * Banner and native ads are destroyed by the same DestroyAdAction, keyed only by the ad id.
     */
    @JvmStatic
    fun destroyBannerAd(adId: String) = ExecutorUtils.executeNow(DestroyAdAction(adId))

    @JvmStatic
    fun destroyNativeAd(adId: String) = ExecutorUtils.executeNow(DestroyAdAction(adId))
}

package ads.yandex.adapter

import android.app.Activity
import android.content.Context
import app.adapter.AdShowListeners
import app.adapter.RewardedAdapter
import app.core.support.ExecutorUtils
import ads.request.AdRequestListener
import ads.request.RewardedMediationRequest
import com.yandex.mobile.ads.rewarded.RewardedAd
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import java.util.LinkedHashMap

internal class YandexRewardedAdapter(val infoAdapter: InfoAdapter, val context: Context) :
  RewardedAdapter() {
  /**
   * Keyed by ad id. A later ad for the same id replaces the earlier one.
   */
  val loadedAds = LinkedHashMap<String, RewardedAd>()
  override fun loadRewarded(
    requestConfig: RewardedMediationRequest,
    activity: Activity?,
    listener: AdRequestListener,
  ) {
    // Queues one serial load per ad id. An empty list starts no load, so no callback fires.
    requestConfig.items.forEach { adId ->
      ExecutorUtils.executeSerially(
        RewardedLoadTask(activity, this, requestConfig, adId, listener)
      )
    }
  }

  override fun showRewarded(
    adId: String,
    options: AdOptions.RewardedOptions?,
    activity: Activity,
    listener: AdShowListeners.RewardedAdListener,
  ) {
    // A unit with no loaded ad throws AdNotFoundException to the caller at once, before anything
    // is dispatched.
    val rewardedAd = loadedAds[adId]
    if (rewardedAd == null) {
      throw AdNotFoundException(AdNetworkType.AdNetworkKind.Yandex, this.type, adId)
    } else {
      ExecutorUtils.executeSerially {
        // The event listener is attached before show() so this show's events reach it.
        rewardedAd.setAdEventListener(RewardedAdListener(listener, this))
        rewardedAd.show(activity)
      }
    }
  }
}

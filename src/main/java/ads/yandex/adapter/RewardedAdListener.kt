/*
 * Bridges a Yandex rewarded ad's show events to an AdShowListeners.RewardedAdListener;
 * YandexRewardedAdapter.showRewarded attaches a new instance just before show. Impressions with
 * raw data also yield an AdRevenue, using the adapter's infoAdapter for JSON parsing and precision
 * mapping.
 */
package ads.yandex.adapter

import ads.completion.CompletionState
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import ir.tapsell.mediation.adapter.yandex.adaptation.RawRevenueData
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

/**
 * Forwards Yandex rewarded events to the mediation listener, running each callback through
 * ExecutorUtils.executeNow.
 */
internal class RewardedAdListener(
  private val listener: AdShowListeners.RewardedAdListener,
  private val adapter: YandexRewardedAdapter,
) : RewardedAdEventListener {
  override fun onAdShown() {
  }

  override fun onAdDismissed() {
    ExecutorUtils.executeNow {
      // Closing is reported as UNKNOWN even after onRewarded, since a reward is signalled
      // separately through onRewardEarned.
      listener.onAdClosed(CompletionState.UNKNOWN)
    }
  }

  override fun onRewarded(reward: Reward) {
    ExecutorUtils.executeNow {
      // The Reward argument is not passed on; the listener only learns that a reward was earned.
      listener.onRewardEarned()
    }
  }

  override fun onAdClicked() {
    ExecutorUtils.executeNow(InterstitialClickTask(listener))
  }

  override fun onAdImpression(data: ImpressionData?) {
    ExecutorUtils.executeNow {
      // The impression is reported first; revenue follows only when both data and its rawData are
      // non-null.
      listener.onAdImpression()
      if (data != null) {
        data.rawData?.let {
          val rawRevenueData = adapter.infoAdapter.moshi.fromJson(RawRevenueData::class.java, it)
          val revenue = rawRevenueData.revenue
          val currencyCode = rawRevenueData.currency
          val precision = adapter.infoAdapter.parsePrecision(rawRevenueData.precision)
          listener.onAdRevenue(AdRevenue(revenue, precision, currencyCode))
        }
      }
    }
  }

  override fun onAdFailedToShow(adError: AdError) {
    ExecutorUtils.executeNow {
      listener.onFailed(adError.description)
    }
  }
}

/*
 * Relays show-phase callbacks of a Yandex app-open ad to the mediation listener. AppOpenShowAction
 * attaches this listener before show. Impression data is turned into an AdRevenue, using the
 * owning adapter's infoAdapter to parse the JSON and map the precision.
 */
package ads.yandex.adapter

import ads.completion.CompletionState
import app.adapter.AdShowListeners
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import ir.tapsell.mediation.adapter.yandex.adaptation.RawRevenueData
import ir.tapsell.mediation.adnetwork.adapter.AdRevenue

/**
 * Forwards Yandex app-open events to the mediation listener through ExecutorUtils.executeNow.
 */
class AppOpenEventListener(
  private val listener: AdShowListeners.AppOpenAdListener,
  private val adapter: YandexAppOpenAdapter,
) : AppOpenAdEventListener {
  /**
   * Display itself is not forwarded; the listener first hears of it through onAdImpression.
   */
  override fun onAdShown() {}
  override fun onAdDismissed() {
    ExecutorUtils.executeNow {
      // Dismissal carries no completion detail, so the close is reported as UNKNOWN.
      listener.onAdClosed(CompletionState.UNKNOWN)
    }
  }

  override fun onAdClicked() {
    ExecutorUtils.executeNow {
      listener.onAdClicked()
    }
  }

  override fun onAdImpression(data: ImpressionData?) {
    ExecutorUtils.executeNow {
      listener.onAdImpression()
      // Revenue is reported only when both data and its rawData are non-null, and always after the
      // impression.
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

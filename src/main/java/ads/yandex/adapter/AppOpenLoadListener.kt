/*
 * Receives the outcome of one app-open load and passes it to the mediation AdRequestListener under
 * the adId it was created with.
 */
package ads.yandex.adapter

import ads.request.AdRequestListener
import app.core.support.ExecutorUtils
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdRequestError

class AppOpenLoadListener(
  private val adapter: YandexAppOpenAdapter,
  private val adId: String,
  private val listener: AdRequestListener,
) : AppOpenAdLoadListener {
  override fun onAdLoaded(appOpenAd: AppOpenAd) {
    ExecutorUtils.executeNow {
      // The ad is stored under adId before success is reported, so it is already in place when the
      // listener hears of it.
      adapter.appOpenAds[adId] = appOpenAd
      listener.onRequestSuccess(adId, emptyList())
    }
  }

  override fun onAdFailedToLoad(error: AdRequestError) {
    ExecutorUtils.executeNow {
      // A failure carries the SDK error as formatted by AdErrorFormatter and, as on success, an
      // empty list.
      listener.onRequestError(adId, AdErrorFormatter.formatError(error), emptyList())
    }
  }
}

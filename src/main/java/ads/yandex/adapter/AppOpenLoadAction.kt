/*
 * Runs one Yandex app-open load when invoked: it builds an AppOpenAdLoader, attaches an
 * AppOpenLoadListener bound to adId, and requests an ad for requestConfig.zoneId.
 */
package ads.yandex.adapter

import android.app.Activity
import ads.request.AdRequestListener
import ads.request.AppOpenMediationRequest
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration

class AppOpenLoadAction(
  private val activity: Activity?,
  private val adapter: YandexAppOpenAdapter,
  private val requestConfig: AppOpenMediationRequest,
  private val adId: String,
  private val listener: AdRequestListener,
) : () -> Unit {
  override fun invoke() {
    // Falls back to the adapter's context when no Activity is passed, so a load can start without
    // one.
    val loader = AppOpenAdLoader(activity ?: adapter.context)
    loader.setAdLoadListener(AppOpenLoadListener(adapter, adId, listener))
    // requestConfig.name goes to the SDK, while adId only keys the stored ad.
    loader.loadAd(AdRequestConfiguration.Builder(requestConfig.zoneId).build())
  }
}

/*
 * Shows a loaded app-open ad; the event listener is set first so that callbacks raised by show
 * reach the mediation listener.
 */
package ads.yandex.adapter

import android.app.Activity
import app.adapter.AdShowListeners
import com.yandex.mobile.ads.appopenad.AppOpenAd

class AppOpenShowAction(
  private val ad: AppOpenAd,
  private val activity: Activity,
  private val listener: AdShowListeners.AppOpenAdListener,
  private val adapter: YandexAppOpenAdapter,
) : () -> Unit {
  override fun invoke() {
    ad.setAdEventListener(AppOpenEventListener(listener, adapter))
    ad.show(activity)
  }
}

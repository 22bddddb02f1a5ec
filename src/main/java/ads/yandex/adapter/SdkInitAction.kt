/*
 * Initializes the Yandex mobile ads SDK when invoked, turning on instream ad group preloading
 * before the initialize call and logging after it. The init listener receives the initializer's
 * adapter registry only from the SDK's completion callback, not when invoke returns.
 */
package ads.yandex.adapter

import android.content.Context
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.instream.MobileInstreamAds
import initialization.InitListener
import ir.tapsell.mediation.adapter.yandex.AbstractYandexInitializer

class SdkInitAction(
    private val context: Context,
    private val listener: InitListener,
    private val initializer: AbstractYandexInitializer
) : () -> Unit {
    override fun invoke() {
        MobileInstreamAds.setAdGroupPreloading(true)
        MobileAds.initialize(context) {
            listener.onSuccess(
                initializer.createAdapterRegistry()
            )
        }
        MobileAds.enableLogging(true)
    }
}

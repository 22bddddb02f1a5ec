/*
 * Declares the Yandex component types and the process-wide singletons. AdNetworkOrder carries the
 * core component into adapter registry creation. The holder objects each keep one instance of a
 * Yandex adapter or of the shared InfoAdapter, and each is null until assigned.
 */
package yandex

import ads.yandex.adapter.InfoAdapter
import ads.yandex.adapter.YandexAppOpenAdapter
import ads.yandex.adapter.YandexBannerAdapter
import ads.yandex.adapter.YandexInterstitialAdapter
import ads.yandex.adapter.YandexRewardedAdapter
import components.SdkComponent
import core.CoreComponent

interface YandexComponent : SdkComponent

class NetworkMapFactory : YandexComponent

/**
 * Set by AbstractYandexInitializer.buildComponent before the adapter registry is created.
 */
object AdNetworkOrder {
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreComponent: CoreComponent
}

/**
 * One instance of each Yandex adapter, and of the info adapter they share, per process.
 */
object InfoAdapterHolder {
    var instance: InfoAdapter? = null
}

internal object YandexRewardedHolder {
    var instance: YandexRewardedAdapter? = null
}

object YandexInterstitialHolder {
    var instance: YandexInterstitialAdapter? = null
}

object YandexAppOpenHolder {
    var instance: YandexAppOpenAdapter? = null
}

object YandexBannerHolder {
    var instance: YandexBannerAdapter? = null
}

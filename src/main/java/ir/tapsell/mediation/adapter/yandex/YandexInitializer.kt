/*
 * Registers one Yandex adapter for each of four ad types (rewarded, interstitial, app open and
 * banner) in a registry created for the Yandex network kind. Each adapter is taken from its own
 * holder's static instance, or on first use is constructed and stored there. Every constructor
 * receives the same InfoAdapter, which is kept in InfoAdapterHolder. Construction reads moshi,
 * context and device info from AdNetworkOrder.coreComponent, so the registry can only be built
 * after buildComponent has stored the core component.
 */
package ir.tapsell.mediation.adapter.yandex

import app.adapter.AdapterRegistry
import ads.common.AdType
import yandex.AdNetworkOrder
import ads.yandex.adapter.InfoAdapter
import yandex.InfoAdapterHolder
import yandex.NetworkMapFactory
import ads.yandex.adapter.YandexAppOpenAdapter
import yandex.YandexAppOpenHolder
import ads.yandex.adapter.YandexBannerAdapter
import yandex.YandexBannerHolder
import ads.yandex.adapter.YandexInterstitialAdapter
import yandex.YandexInterstitialHolder
import ads.yandex.adapter.YandexRewardedAdapter
import yandex.YandexRewardedHolder

/**
 * Each registration casts the component to NetworkMapFactory, the type that buildComponent
 * returns.
 */
class YandexInitializer : AbstractYandexInitializer() {

    // Each adapter, and the info adapter they share, is created once and then reused.
    override fun createAdapterRegistry(): AdapterRegistry =
        AdapterRegistry.create(adNetwork)
            .register(
                AdType.REWARDED,
                (component as NetworkMapFactory).run {
                    // Rewarded is registered first, so on a first call it is the one that creates
                    // the InfoAdapter, and later registrations find it in InfoAdapterHolder. For
                    // example, the first call creates one InfoAdapter and four adapters, while a
                    // second call creates nothing and registers the same five instances.
                    YandexRewardedHolder.instance ?: YandexRewardedAdapter(
                        InfoAdapterHolder.instance
                            ?: InfoAdapter(AdNetworkOrder.coreComponent.moshi()).also { InfoAdapterHolder.instance = it },
                        AdNetworkOrder.coreComponent.context()
                    ).also { YandexRewardedHolder.instance = it }
                }
            )
            .register(
                AdType.INTERSTITIAL,
                (component as NetworkMapFactory).run {
                    // This follows the same lookup-or-create pattern as rewarded. Here the shared
                    // InfoAdapter is normally already set, so only the interstitial adapter can be
                    // new.
                    YandexInterstitialHolder.instance ?: YandexInterstitialAdapter(
                        InfoAdapterHolder.instance
                            ?: InfoAdapter(AdNetworkOrder.coreComponent.moshi()).also { InfoAdapterHolder.instance = it },
                        AdNetworkOrder.coreComponent.context()
                    ).also { YandexInterstitialHolder.instance = it }
                }
            )
            .register(
                AdType.APP_OPEN,
                (component as NetworkMapFactory).run {
                    // An instance left in a holder by an earlier registry is registered again
                    // without being rebuilt, even if AdNetworkOrder.coreComponent has been
                    // replaced since then.
                    YandexAppOpenHolder.instance ?: YandexAppOpenAdapter(
                        InfoAdapterHolder.instance
                            ?: InfoAdapter(AdNetworkOrder.coreComponent.moshi()).also { InfoAdapterHolder.instance = it },
                        AdNetworkOrder.coreComponent.context()
                    ).also { YandexAppOpenHolder.instance = it }
                }
            )
            .register(
                AdType.BANNER,
                (component as NetworkMapFactory).run {
                    // Banner is the only adapter that also receives the device info from the core
                    // component.
                    YandexBannerHolder.instance ?: YandexBannerAdapter(
                        InfoAdapterHolder.instance
                            ?: InfoAdapter(AdNetworkOrder.coreComponent.moshi()).also { InfoAdapterHolder.instance = it },
                        AdNetworkOrder.coreComponent.deviceInfo(),
                        AdNetworkOrder.coreComponent.context()
                    ).also { YandexBannerHolder.instance = it }
                }
            )
}

/*
 * Base initializer for the Yandex network that fixes the network kind and component type, builds
 * the component and hands SDK setup to a serial executor. buildComponent fills
 * AdNetworkOrder.coreComponent, the shared state that subclasses read when they build adapters in
 * createAdapterRegistry. The registry therefore relies on buildComponent having already run.
 */
package ir.tapsell.mediation.adapter.yandex

import app.adapter.AdapterRegistry
import android.content.Context
import core.CoreComponent
import initialization.InitListener
import ir.tapsell.mediation.adnetwork.AdNetworkType
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import mediator.AdapterHolder
import app.core.support.ExecutorUtils
import yandex.AdNetworkOrder
import yandex.NetworkMapFactory
import ads.yandex.adapter.SdkInitAction
import yandex.YandexComponent

abstract class AbstractYandexInitializer : AdapterInitializer<YandexComponent>() {
    final override val adNetwork =
        AdNetworkType.AdNetworkKind.Yandex

    final override val componentType =
        YandexComponent::class.java

    /**
     * Stores core in AdNetworkOrder.coreComponent before returning; the adapters built in
     * createAdapterRegistry read moshi(), context() and deviceInfo() from there.
     */
    final override fun buildComponent(core: CoreComponent, mediator: AdapterHolder): YandexComponent {
        AdNetworkOrder.coreComponent = core
        // The returned NetworkMapFactory is the concrete type that YandexInitializer casts its
        // component back to.
        return NetworkMapFactory()
    }

    final override fun initialize(
        context: Context,
        config: AdNetworkConfig,
        listener: InitListener
    ) {
        // Setup goes through executeSerially rather than executeNow. The init action receives this
        // initializer, which gives it access to createAdapterRegistry.
        ExecutorUtils.executeSerially(SdkInitAction(context, listener, this))
    }

    abstract fun createAdapterRegistry(): AdapterRegistry
}

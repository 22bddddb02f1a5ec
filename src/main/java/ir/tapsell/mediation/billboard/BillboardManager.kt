/*
 * The engine's parts share one AdStateNotifier, one AdRegistry and one BannerSizeStore. The
 * controller and the element provider both feed the notifier, and the controller's dismiss is what
 * a dismiss click calls. Settings are read lazily, so bind may come after attach, as long as it
 * comes before the loader first needs them.
 */
package ir.tapsell.mediation.billboard

import ad.presenter.AdPresenterFactory
import app.core.support.ComponentRegistry
import billboard.di.BillboardComponent
import billboard.di.BillboardEngine
import billboard.element.ElementStateStore
import billboard.load.AdLoader
import billboard.show.ShowCourier
import billboard.ui.AdController
import billboard.ui.BannerSizeStore
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.billboard.ad.element.BillboardElementProvider
import ir.tapsell.mediation.billboard.ad.load.AdRegistry
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.core.internal.TapsellException
import logging.Logger

/**
 * Builds the billboard engine. bind gives it the core's settings; attach builds and registers the
 * engine component around the presenter factory that also holds the shown ads.
 */
class BillboardManager {
    private var settings: BillboardSettings? = null

    fun configure(config: AdNetworkConfig) {
        // Only logs; nothing of the config is kept.
        Logger.instance.debug(BillboardTags.billboardTag, "Billboard network configured.", "AdNetwork" to config.name)
    }

    fun bind(settings: BillboardSettings) {
        this.settings = settings
    }

    fun attach(presenterFactory: AdPresenterFactory): BillboardComponent {
        val stateNotifier = AdStateNotifier()
        val bannerSizes = BannerSizeStore()
        val adRegistry = AdRegistry(bannerSizes)
        val controller = AdController(presenterFactory, stateNotifier, adRegistry, bannerSizes)
        val engine = BillboardEngine(
            stateNotifier,
            ElementStateStore(stateNotifier),
            BillboardElementProvider(stateNotifier, controller::dismiss),
            adRegistry,
            AdLoader({ settings ?: throw TapsellException("Billboard settings were not bound.") }, adRegistry),
            ShowCourier(adRegistry, controller)
        )
        // The engine is registered as well as returned, so other parts can reach it through the
        // registry.
        ComponentRegistry.registerComponent("Billboard", BillboardComponent::class.java, engine)
        return engine
    }
}

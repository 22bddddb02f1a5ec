package ad.request.state;

import app.core.support.TapsellConfig;
import di.Factory;
import di.Provider;
import di.Providers;

/**
 * Builds an AdNetworkCourier. The config, Moshi and lifecycle values are read straight from each
 * provider's component, bypassing its get().
 */
public final class ComponentFactory implements Factory<AdNetworkCourier> {

    public final ContextFactory networkTypeResolverProvider;
    public final LazyComponentHolderFactory lazyComponentHolderProvider;
    public final ConfigProvider configProvider;
    public final Provider<TapsellConfig> tapsellConfigProvider;
    public final JsonProvider tapsellMoshiProvider;
    public final EventProvider appLifecycleProvider;

    public ComponentFactory(
            ContextFactory networkTypeResolverProvider,
            LazyComponentHolderFactory lazyComponentHolderProvider,
            ConfigProvider configProvider,
            ModelProvider tapsellConfigProvider,
            JsonProvider tapsellMoshiProvider,
            EventProvider appLifecycleProvider) {
        this.networkTypeResolverProvider = networkTypeResolverProvider;
        this.lazyComponentHolderProvider = lazyComponentHolderProvider;
        this.configProvider = configProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
        this.tapsellMoshiProvider = tapsellMoshiProvider;
        this.appLifecycleProvider = appLifecycleProvider;
    }

    @Override
    public final AdNetworkCourier get() {
        // networkTypeResolverProvider is a ContextFactory, which creates a new NetworkTypeResolver
        // per call, so each courier gets its own. The TapsellConfig goes through get().
        return new AdNetworkCourier(
                networkTypeResolverProvider.get(),
                lazyComponentHolderProvider.get(),
                Providers.provide(configProvider.component.config()),
                tapsellConfigProvider.get(),
                Providers.provide(tapsellMoshiProvider.component.moshi()),
                Providers.provide(appLifecycleProvider.component.appLifecycle()));
    }
}

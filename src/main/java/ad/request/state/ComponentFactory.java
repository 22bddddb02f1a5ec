package ad.request.state;

import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds an AdConfigRepository. The config, Moshi and lifecycle values are read straight from each
 * provider's component, bypassing its get().
 */
public final class ComponentFactory implements Factory<AdConfigRepository> {

    public final ContextFactory networkTypeResolverProvider;
    public final LazyComponentHolderFactory lazyComponentHolderProvider;
    public final ConfigProvider configProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;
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
    public final AdConfigRepository get() {
        // networkTypeResolverProvider is a ContextFactory, which creates a new NetworkTypeResolver
        // per call, so each courier gets its own. The SdkConfig goes through get().
        return new AdConfigRepository(
                networkTypeResolverProvider.get(),
                lazyComponentHolderProvider.get(),
                Preconditions.checkNotNullFromProvides(configProvider.component.config()),
                tapsellConfigProvider.get(),
                Preconditions.checkNotNullFromProvides(tapsellMoshiProvider.component.moshi()),
                Preconditions.checkNotNullFromProvides(appLifecycleProvider.component.serviceGenerator()));
    }
}

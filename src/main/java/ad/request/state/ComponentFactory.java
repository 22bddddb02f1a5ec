package ad.request.state;

import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds an AdConfigRepository. The app info, Moshi and service generator values are read
 * straight from each provider's component, bypassing its get().
 */
public final class ComponentFactory implements Factory<AdConfigRepository> {

    public final ContextFactory networkTypeResolverProvider;
    public final LazyComponentHolderFactory lazyComponentHolderProvider;
    public final ConfigProvider applicationInfoHelperProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;
    public final JsonProvider moshiProvider;
    public final EventProvider serviceGeneratorProvider;

    public ComponentFactory(
            ContextFactory networkTypeResolverProvider,
            LazyComponentHolderFactory lazyComponentHolderProvider,
            ConfigProvider applicationInfoHelperProvider,
            ModelProvider tapsellConfigProvider,
            JsonProvider moshiProvider,
            EventProvider serviceGeneratorProvider) {
        this.networkTypeResolverProvider = networkTypeResolverProvider;
        this.lazyComponentHolderProvider = lazyComponentHolderProvider;
        this.applicationInfoHelperProvider = applicationInfoHelperProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
        this.moshiProvider = moshiProvider;
        this.serviceGeneratorProvider = serviceGeneratorProvider;
    }

    @Override
    public final AdConfigRepository get() {
        // networkTypeResolverProvider is a ContextFactory, which creates a new NetworkTypeResolver
        // per call, so each courier gets its own. The SdkConfig goes through get().
        return new AdConfigRepository(
                networkTypeResolverProvider.get(),
                lazyComponentHolderProvider.get(),
                Preconditions.checkNotNullFromProvides(applicationInfoHelperProvider.component.config()),
                tapsellConfigProvider.get(),
                Preconditions.checkNotNullFromProvides(moshiProvider.component.moshi()),
                Preconditions.checkNotNullFromProvides(serviceGeneratorProvider.component.serviceGenerator()));
    }
}

/*
 * Dagger factory for AdRequestManager. It holds one provider per constructor argument. On each
 * get, it pulls a value from every provider in parameter order: waterfall dependencies, request
 * registry, network registry, network type resolver, consent courier and SDK config.
 */
package ad.request.state;

import ads.request.AdRequestManager;
import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestHandlerFactory implements Factory<AdRequestManager> {

    public final Provider<WaterfallDependencies> waterfallDependenciesProvider;
    public final Provider<RequestRegistry> requestRegistryProvider;
    public final Provider<AdNetworkRegistry> adNetworkRegistryProvider;
    public final Provider<NetworkTypeResolver> networkTypeResolverProvider;
    public final Provider<UserConsentCourier> userConsentCourierProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;

    public RequestHandlerFactory(
            Provider<WaterfallDependencies> waterfallDependenciesProvider,
            Provider<RequestRegistry> requestRegistryProvider,
            Provider<AdNetworkRegistry> adNetworkRegistryProvider,
            ContextFactory networkTypeResolverProvider,
            Provider<UserConsentCourier> userConsentCourierProvider,
            ModelProvider tapsellConfigProvider) {
        this.waterfallDependenciesProvider = waterfallDependenciesProvider;
        this.requestRegistryProvider = requestRegistryProvider;
        this.adNetworkRegistryProvider = adNetworkRegistryProvider;
        this.networkTypeResolverProvider = networkTypeResolverProvider;
        this.userConsentCourierProvider = userConsentCourierProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
    }

    @Override
    public final AdRequestManager get() {
        // A new manager is built on every call, and each argument is whatever its provider returns
        // at that moment. A provider that returns new objects therefore gives each manager its
        // own, and one that returns a shared object makes managers share it.
        return new AdRequestManager(
                waterfallDependenciesProvider.get(),
                requestRegistryProvider.get(),
                adNetworkRegistryProvider.get(),
                networkTypeResolverProvider.get(),
                userConsentCourierProvider.get(),
                tapsellConfigProvider.get());
    }
}

package ad.request.state;

import ads.request.AdRequestManager;
import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestHandlerFactory implements Factory<AdRequestManager> {

    public final Provider<WaterfallDependencies> waterfallDependenciesProvider;
    public final Provider<RequestRegistry> fillRequestStateProvider;
    public final Provider<AdNetworkRegistry> adNetworkSelectorCourierProvider;
    public final Provider<NetworkTypeResolver> contextHandlerProvider;
    public final Provider<UserConsentCourier> userConsentCourierProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;

    public RequestHandlerFactory(
            Provider<WaterfallDependencies> waterfallDependenciesProvider,
            Provider<RequestRegistry> fillRequestStateProvider,
            Provider<AdNetworkRegistry> adNetworkSelectorCourierProvider,
            ContextFactory contextHandlerProvider,
            Provider<UserConsentCourier> userConsentCourierProvider,
            ModelProvider tapsellConfigProvider) {
        this.waterfallDependenciesProvider = waterfallDependenciesProvider;
        this.fillRequestStateProvider = fillRequestStateProvider;
        this.adNetworkSelectorCourierProvider = adNetworkSelectorCourierProvider;
        this.contextHandlerProvider = contextHandlerProvider;
        this.userConsentCourierProvider = userConsentCourierProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
    }

    @Override
    public final AdRequestManager get() {
        return new AdRequestManager(
                waterfallDependenciesProvider.get(),
                fillRequestStateProvider.get(),
                adNetworkSelectorCourierProvider.get(),
                contextHandlerProvider.get(),
                userConsentCourierProvider.get(),
                tapsellConfigProvider.get());
    }
}

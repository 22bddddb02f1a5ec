package ad.request.state;

import ads.request.AdRequestManager;
import app.core.support.TapsellConfig;
import di.Factory;
import di.Provider;

public final class RequestFactory2 implements Factory<AdRequestManager> {

    public final Provider<WaterfallDependencies> waterfallDependenciesProvider;
    public final Provider<RequestRegistry> fillRequestStateProvider;
    public final Provider<AdNetworkRegistry> adNetworkSelectorCourierProvider;
    public final Provider<NetworkTypeResolver> contextHandlerProvider;
    public final UserConsentCourierFactory userConsentCourierProvider;
    public final Provider<TapsellConfig> tapsellConfigProvider;

    public RequestFactory2(
            Provider<WaterfallDependencies> waterfallDependenciesProvider,
            Provider<RequestRegistry> fillRequestStateProvider,
            Provider<AdNetworkRegistry> adNetworkSelectorCourierProvider,
            ContextFactory contextHandlerProvider,
            UserConsentCourierFactory userConsentCourierProvider,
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

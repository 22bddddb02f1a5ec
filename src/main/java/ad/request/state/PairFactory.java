package ad.request.state;

import ads.request.AdRequestManager;
import app.core.support.TapsellConfig;
import di.Factory;
import di.Provider;

/**
 * Builds an AdRequestCoordinator from the request manager and the TapsellConfig.
 */
public final class PairFactory implements Factory<AdRequestCoordinator> {

    public final Provider<AdRequestManager> adRequestManagerProvider;
    public final Provider<TapsellConfig> tapsellConfigProvider;

    public PairFactory(
            Provider<AdRequestManager> adRequestManagerProvider,
            ModelProvider tapsellConfigProvider) {
        this.adRequestManagerProvider = adRequestManagerProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
    }

    @Override
    public final AdRequestCoordinator get() {
        // Both dependencies are resolved on every call. The manager comes first and the config
        // second, matching the constructor.
        return new AdRequestCoordinator(adRequestManagerProvider.get(), tapsellConfigProvider.get());
    }
}

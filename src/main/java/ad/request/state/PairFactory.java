/*
 * Makes a new ad.request.state AdRequestManager on each get, wrapping an ads.request
 * AdRequestManager together with an SdkConfig.
 */
package ad.request.state;

import ads.request.AdRequestManager;
import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the per-zone request debouncer from the request manager and the SdkConfig.
 */
public final class PairFactory implements Factory<ad.request.state.AdRequestManager> {

    public final Provider<AdRequestManager> adRequestManagerProvider;
    public final Provider<SdkConfig> tapsellConfigProvider;

    public PairFactory(
            Provider<AdRequestManager> adRequestManagerProvider,
            ModelProvider tapsellConfigProvider) {
        this.adRequestManagerProvider = adRequestManagerProvider;
        this.tapsellConfigProvider = tapsellConfigProvider;
    }

    @Override
    public final ad.request.state.AdRequestManager get() {
        // Two classes share the AdRequestManager name: the result is the fully qualified
        // ad.request.state one, while the provider supplies the imported ads.request one. Mixing
        // them up changes which type gets built.
        return new ad.request.state.AdRequestManager(adRequestManagerProvider.get(), tapsellConfigProvider.get());
    }
}

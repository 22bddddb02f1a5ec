/*
 * Builds a new TapsellProxySelector on each get from the SdkConfig that ModelProvider reads from
 * the core component.
 */
package ad.request.state;

import app.core.support.SdkConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<TapsellProxySelector> {

    public final Provider<SdkConfig> tapsellConfigProvider;

    public SessionFactory(ModelProvider tapsellConfigProvider) {
        this.tapsellConfigProvider = tapsellConfigProvider;
    }

    @Override
    public final TapsellProxySelector get() {
        return new TapsellProxySelector(tapsellConfigProvider.get());
    }
}

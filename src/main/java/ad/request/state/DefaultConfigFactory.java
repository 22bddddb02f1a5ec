/*
 * Builds a new ConsentStorage on each get, backed by the PreferenceStore from
 * ConfigResponseProvider. That store is fetched from the core component again on every call.
 */
package ad.request.state;

import app.core.support.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultConfigFactory implements Factory<ConsentStorage> {

    public final Provider<PreferenceStore> preferenceStoreProvider;

    public DefaultConfigFactory(ConfigResponseProvider preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public final ConsentStorage get() {
        return new ConsentStorage(preferenceStoreProvider.get());
    }
}

/*
 * Builds a new ConsentManager on each get from the app Context, a ConsentStorage and the
 * ApplicationInfoHelper.
 */
package ad.request.state;

import android.content.Context;

import appinfo.ApplicationInfoHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ConsentManager> {

    public final Provider<Context> contextProvider;
    public final Provider<ConsentStorage> consentStorageProvider;
    public final Provider<ApplicationInfoHelper> applicationInfoHelperProvider;

    public ServiceFactory(
            ContextProvider contextProvider,
            Provider<ConsentStorage> consentStorageProvider,
            ConfigProvider applicationInfoHelperProvider) {
        this.contextProvider = contextProvider;
        this.consentStorageProvider = consentStorageProvider;
        this.applicationInfoHelperProvider = applicationInfoHelperProvider;
    }

    @Override
    public final ConsentManager get() {
        // The Context and the helper come from CoreComponent through ContextProvider and
        // ConfigProvider, so a null from either throws NullPointerException before the manager is
        // built. If consentStorageProvider is a DefaultConfigFactory, each ConsentManager also
        // gets a new storage.
        return new ConsentManager(
                contextProvider.get(), consentStorageProvider.get(), applicationInfoHelperProvider.get());
    }
}

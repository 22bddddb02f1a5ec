/*
 * Builds a new AdEventBridge on each get, handing it an ActivityProvider. With
 * DefaultSupplierFactory as the provider, each bridge gets its own ActivityProvider.
 */
package ad.request.state;

import bridge.ActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrapperFactory implements Factory<AdEventBridge> {

    public final Provider<ActivityProvider> activityProviderProvider;

    public WrapperFactory(Provider<ActivityProvider> activityProviderProvider) {
        this.activityProviderProvider = activityProviderProvider;
    }

    @Override
    public final AdEventBridge get() {
        return new AdEventBridge(activityProviderProvider.get());
    }
}

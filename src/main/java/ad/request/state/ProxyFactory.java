/*
 * Builds a new FillRequestState on each get around a RequestRegistry. Whether that registry is
 * shared depends on the provider passed in.
 */
package ad.request.state;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProxyFactory implements Factory<FillRequestState> {

    public final Provider<RequestRegistry> requestRegistryProvider;

    public ProxyFactory(Provider<RequestRegistry> requestRegistryProvider) {
        this.requestRegistryProvider = requestRegistryProvider;
    }

    @Override
    public final FillRequestState get() {
        return new FillRequestState(requestRegistryProvider.get());
    }
}

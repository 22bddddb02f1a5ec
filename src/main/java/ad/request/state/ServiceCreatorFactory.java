/*
 * Builds a new RequestRegistry on each get around a RequestStateHolder. With ErrorHandlerFactory
 * as the provider, each registry gets its own holder.
 */
package ad.request.state;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceCreatorFactory implements Factory<RequestRegistry> {

    public final Provider<RequestStateHolder> requestStateHolderProvider;

    public ServiceCreatorFactory(Provider<RequestStateHolder> requestStateHolderProvider) {
        this.requestStateHolderProvider = requestStateHolderProvider;
    }

    @Override
    public final RequestRegistry get() {
        return new RequestRegistry(requestStateHolderProvider.get());
    }
}

/*
 * Builds a new AdNetworkRegistry on each get around a StateHolder. If the provider is
 * StateHolderFactory, each registry's latches are separate from every other holder.
 */
package ad.request.state;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateFactory implements Factory<AdNetworkRegistry> {

    public final Provider<StateHolder> mediatorLifecycleProvider;

    public StateFactory(Provider<StateHolder> mediatorLifecycleProvider) {
        this.mediatorLifecycleProvider = mediatorLifecycleProvider;
    }

    @Override
    public final AdNetworkRegistry get() {
        return new AdNetworkRegistry(mediatorLifecycleProvider.get());
    }
}

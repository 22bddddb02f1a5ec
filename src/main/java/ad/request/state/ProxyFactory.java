package ad.request.state;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProxyFactory implements Factory<FillRequestState> {

    public final Provider<RequestRegistry> requestCreatorProvider;

    public ProxyFactory(Provider<RequestRegistry> requestCreatorProvider) {
        this.requestCreatorProvider = requestCreatorProvider;
    }

    @Override
    public final FillRequestState get() {
        // Each call builds a new FillRequestState around the RequestRegistry the provider returns.
        return new FillRequestState(requestCreatorProvider.get());
    }
}

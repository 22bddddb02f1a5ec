package ad.request.state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<NetworkTypeResolver> {

    public final ContextProvider contextProvider;

    public ContextFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final NetworkTypeResolver get() {
        // Reads the context straight from the component rather than through
        // contextProvider.get(); each call builds a new resolver.
        return new NetworkTypeResolver(
                Preconditions.checkNotNullFromProvides(contextProvider.component.context()));
    }
}

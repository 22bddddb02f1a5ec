package ad.request.state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<NetworkTypeResolver> {

    public final ContextProvider contextComponentProvider;

    public ContextFactory(ContextProvider contextComponentProvider) {
        this.contextComponentProvider = contextComponentProvider;
    }

    @Override
    public final NetworkTypeResolver get() {
        // Reads the context straight from the component rather than through
        // contextComponentProvider.get(); each call builds a new resolver.
        return new NetworkTypeResolver(
                Preconditions.checkNotNullFromProvides(contextComponentProvider.component.context()));
    }
}

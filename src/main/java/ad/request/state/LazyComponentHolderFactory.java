/*
 * Dagger factory for LazyComponentHolder: every get builds a new holder from whatever context the
 * provider supplies at that moment.
 */
package ad.request.state;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LazyComponentHolderFactory implements Factory<LazyComponentHolder> {

    public final Provider<Context> contextProvider;

    public LazyComponentHolderFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final LazyComponentHolder get() {
        // Nothing is cached, so two calls give two holders.
        return new LazyComponentHolder(contextProvider.get());
    }
}

/*
 * Exposes the CoreComponent's CoreLifecycle as a javax Provider. Each get asks the component again
 * and throws NullPointerException if the component returns null.
 */
package ad.request.state;

import app.core.support.CoreLifecycle;
import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AdNetworkProvider implements Provider<CoreLifecycle> {

    public final CoreComponent component;

    public AdNetworkProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final CoreLifecycle get() {
        return Preconditions.checkNotNullFromProvides(component.coreLifecycle());
    }
}

/*
 * Exposes the ClockComponent's Clock as a Provider. Each get asks the component again and throws
 * NullPointerException if it returns null.
 */
package ad.request.state;

import ir.tapsell.mediation.clock.Clock;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import timing.ClockComponent;

public final class ClockProvider implements Provider<Clock> {

    public final ClockComponent component;

    public ClockProvider(ClockComponent component) {
        this.component = component;
    }

    @Override
    public final Clock get() {
        return Preconditions.checkNotNullFromProvides(component.clock());
    }
}

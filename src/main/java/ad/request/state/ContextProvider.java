/*
 * Supplies the CoreComponent's Context and throws NullPointerException on null. ContextFactory
 * reads component.context() directly instead of calling get.
 */
package ad.request.state;

import android.content.Context;

import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ContextProvider implements Provider<Context> {

    public final CoreComponent component;

    public ContextProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final Context get() {
        return Preconditions.checkNotNullFromProvides(component.context());
    }
}

package ad.request.state;

import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import ir.tapsell.mediation.core.moshi.MoshiWrapper;

public final class JsonProvider implements Provider<MoshiWrapper> {

    public final CoreComponent component;

    public JsonProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final MoshiWrapper get() {
        // Fetches MoshiWrapper from the component per call; ComponentFactory reads it directly
        // instead.
        return Preconditions.checkNotNullFromProvides(component.moshi());
    }
}

package ad.request.state;

import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import service.ServiceGenerator;

public final class EventProvider implements Provider<ServiceGenerator> {

    public final CoreComponent component;

    public EventProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final ServiceGenerator get() {
        // Fetches the ServiceGenerator from the component per call; ComponentFactory reads it directly
        // instead of calling this get().
        return Preconditions.checkNotNullFromProvides(component.serviceGenerator());
    }
}

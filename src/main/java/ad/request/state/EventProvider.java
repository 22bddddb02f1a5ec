package ad.request.state;

import component.AppComponent;
import di.Provider;
import di.Providers;
import lifecycle.AppLifecycle;

public final class EventProvider implements Provider<AppLifecycle> {

    public final AppComponent component;

    public EventProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AppLifecycle get() {
        // Fetches AppLifecycle from the component per call; ComponentFactory reads it directly
        // instead of calling this get().
        return Providers.provide(component.appLifecycle());
    }
}

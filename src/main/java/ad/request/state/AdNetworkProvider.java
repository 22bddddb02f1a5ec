package ad.request.state;

import app.core.support.CoreLifecycle;
import component.AppComponent;
import di.Provider;
import di.Providers;

public final class AdNetworkProvider implements Provider<CoreLifecycle> {

    public final AppComponent component;

    public AdNetworkProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final CoreLifecycle get() {
        // Fetches CoreLifecycle from the app component on each call and holds no instance itself.
        return Providers.provide(component.coreLifecycle());
    }
}

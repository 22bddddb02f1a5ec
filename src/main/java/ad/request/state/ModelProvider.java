package ad.request.state;

import app.core.support.TapsellConfig;
import component.AppComponent;
import di.Provider;
import di.Providers;

/**
 * Supplies TapsellConfig; many factories here take this concrete type as their config provider.
 */
public final class ModelProvider implements Provider<TapsellConfig> {

    public final AppComponent component;

    public ModelProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final TapsellConfig get() {
        return Providers.provide(component.tapsellConfig());
    }
}

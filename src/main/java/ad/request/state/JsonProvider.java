package ad.request.state;

import component.AppComponent;
import di.Provider;
import di.Providers;
import ir.tapsell.mediation.core.moshi.TapsellMoshi;

public final class JsonProvider implements Provider<TapsellMoshi> {

    public final AppComponent component;

    public JsonProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final TapsellMoshi get() {
        // Fetches TapsellMoshi from the component per call; ComponentFactory reads it directly
        // instead.
        return Providers.provide(component.moshi());
    }
}

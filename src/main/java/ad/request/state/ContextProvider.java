package ad.request.state;

import android.content.Context;

import component.AppComponent;
import di.Provider;
import di.Providers;

public final class ContextProvider implements Provider<Context> {

    public final AppComponent component;

    public ContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Context get() {
        // Fetches the Context from the app component on every call instead of storing it.
        return Providers.provide(component.context());
    }
}

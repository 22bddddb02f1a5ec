package ad.request.state;

import app.core.support.PreferenceStore;
import component.AppComponent;
import di.Provider;
import di.Providers;

/**
 * Supplies the component's PreferenceStore, which feeds both ConsentStorage and
 * WaterfallDependencies.
 */
public final class ConfigResponseProvider implements Provider<PreferenceStore> {

    public final AppComponent component;

    public ConfigResponseProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final PreferenceStore get() {
        return Providers.provide(component.preferenceStore());
    }
}

package ad.request.state;

import component.AppComponent;
import config.Config;
import di.Provider;
import di.Providers;

public final class ConfigProvider implements Provider<Config> {

    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Config get() {
        // Reads the config from the component on every call; nothing is cached here.
        return Providers.provide(component.config());
    }
}

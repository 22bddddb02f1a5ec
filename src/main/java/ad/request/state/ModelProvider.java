package ad.request.state;

import app.core.support.SdkConfig;
import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies SdkConfig; many factories here take this concrete type as their config provider.
 */
public final class ModelProvider implements Provider<SdkConfig> {

    public final CoreComponent component;

    public ModelProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final SdkConfig get() {
        return Preconditions.checkNotNullFromProvides(component.tapsellConfig());
    }
}

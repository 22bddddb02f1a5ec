/*
 * Supplies the CoreComponent's PreferenceStore, rejecting a null result. DefaultConfigFactory and
 * ServiceAssemblyFactory take this provider as their source for the store.
 */
package ad.request.state;

import app.core.support.PreferenceStore;
import core.CoreComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigResponseProvider implements Provider<PreferenceStore> {

    public final CoreComponent component;

    public ConfigResponseProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final PreferenceStore get() {
        return Preconditions.checkNotNullFromProvides(component.preferenceStore());
    }
}

/*
 * Supplies the CoreComponent's ApplicationInfoHelper and fails with NullPointerException on null.
 * ComponentFactory reads component.config() directly, so changes made here do not reach it.
 */
package ad.request.state;

import core.CoreComponent;
import appinfo.ApplicationInfoHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Provider<ApplicationInfoHelper> {

    public final CoreComponent component;

    public ConfigProvider(CoreComponent component) {
        this.component = component;
    }

    @Override
    public final ApplicationInfoHelper get() {
        return Preconditions.checkNotNullFromProvides(component.config());
    }
}

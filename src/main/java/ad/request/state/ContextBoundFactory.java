/*
 * Builds a new ApplicationInfoHelper from the Context on every get. ConfigProvider, by contrast,
 * returns whatever helper the core component already holds.
 */
package ad.request.state;

import android.content.Context;

import appinfo.ApplicationInfoHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<ApplicationInfoHelper> {

    public final Provider<Context> contextProvider;

    public ContextBoundFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ApplicationInfoHelper get() {
        return new ApplicationInfoHelper(contextProvider.get());
    }
}

/*
 * Supplies the SentryComponent's Sentry and throws NullPointerException on null. ReporterFactory
 * reads component.sentry() itself instead of calling this get.
 */
package ad.request.state;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ir.tapsell.mediation.sentry.Sentry;
import monitoring.SentryComponent;

public final class SentryProvider implements Provider<Sentry> {

    public final SentryComponent component;

    public SentryProvider(SentryComponent component) {
        this.component = component;
    }

    @Override
    public final Sentry get() {
        return Preconditions.checkNotNullFromProvides(component.sentry());
    }
}

/*
 * Assembles a new ReportStorageSnapshot on each get from a Sentry instance, a ReportManager and a
 * TapsellProxySelector.
 */
package ad.request.state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ir.tapsell.mediation.report.ReportManager;

public final class ReporterFactory implements Factory<ReportStorageSnapshot> {

    public final SentryProvider sentryProvider;
    public final Provider<ReportManager> reportManagerProvider;
    public final Provider<TapsellProxySelector> proxySelectorProvider;

    public ReporterFactory(
            SentryProvider sentryProvider,
            Provider<ReportManager> reportManagerProvider,
            Provider<TapsellProxySelector> proxySelectorProvider) {
        this.sentryProvider = sentryProvider;
        this.reportManagerProvider = reportManagerProvider;
        this.proxySelectorProvider = proxySelectorProvider;
    }

    @Override
    public final ReportStorageSnapshot get() {
        // Sentry is read straight from the SentryProvider's component rather than through its get,
        // but the same null check still throws NullPointerException. The ReportManager and proxy
        // selector come through their own providers, so on each call they may be new or shared
        // depending on what those providers do.
        return new ReportStorageSnapshot(
                Preconditions.checkNotNullFromProvides(sentryProvider.component.sentry()),
                reportManagerProvider.get(),
                proxySelectorProvider.get());
    }
}

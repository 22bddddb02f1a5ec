/*
 * Holds one Sentry, created with the component and returned by every sentry() call.
 */
package monitoring

import components.SdkComponent
import ir.tapsell.mediation.sentry.Sentry

/**
 * The Sentry component, registered by SentryInitializer.
 */
class SentryComponent : SdkComponent {
    private val sentry = Sentry()

    fun sentry(): Sentry = sentry
}

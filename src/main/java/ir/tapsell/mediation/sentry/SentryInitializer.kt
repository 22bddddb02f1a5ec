/*
 * Registers a new SentryComponent in ComponentRegistry under its class and a fixed name when the
 * components are initialized.
 */
package ir.tapsell.mediation.sentry

import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer
import monitoring.SentryComponent

class SentryInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        ComponentRegistry.registerComponent("Sentry", SentryComponent::class.java, SentryComponent())
    }
}

/*
 * Registers an anonymous SessionComponent with no overrides, so only the interface's defaults
 * apply, in ComponentRegistry at initialization.
 */
package ir.tapsell.mediation.session

import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer
import session.SessionComponent

class SessionInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        ComponentRegistry.registerComponent("Session", SessionComponent::class.java, object : SessionComponent {})
    }
}

/*
 * Creates one Clock at startup and registers it under "Clock" as the ClockComponent; clock()
 * returns that same instance on every call.
 */
package ir.tapsell.mediation.clock

import android.content.Context
import app.core.support.ComponentRegistry
import components.ComponentInitializer
import timing.ClockComponent

class ClockInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        val clock = Clock()
        ComponentRegistry.registerComponent("Clock", ClockComponent::class.java, object : ClockComponent {
            override fun clock(): Clock = clock
        })
    }
}

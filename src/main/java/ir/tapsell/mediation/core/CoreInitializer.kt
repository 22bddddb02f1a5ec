/*
 * Builds the core component and registers it as "Core" under the CoreComponent type. It then
 * starts the core tasks with that component's context, lifecycle, config, scheduler and preference
 * store.
 */
package ir.tapsell.mediation.core

import android.content.Context
import app.core.support.ComponentRegistry
import app.core.support.CoreTasks
import components.ComponentInitializer
import core.CoreComponent

class CoreInitializer : ComponentInitializer {
    override fun initialize(context: Context) {
        val core = CoreComponentImpl(context)
        ComponentRegistry.registerComponent("Core", CoreComponent::class.java, core)
        CoreTasks.start(core.context(), core.coreLifecycle(), core.tapsellConfig(), core.taskScheduler(), core.preferenceStore())
    }
}

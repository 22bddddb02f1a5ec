package ad.request.state

import ir.tapsell.mediation.core.sdkStatus

/**
 * Schedules waterfall work unless the core is disabled or waterfalls are already cached.
 */
public class WaterfallPreloadTask(
    private val dependencies: WaterfallDependencies
) : () -> Unit {

    override fun invoke() {
        // canUpdate is true when the core is disabled or any waterfall is cached. Work is
        // scheduled only when both are false.
        val canUpdate = sdkStatus(dependencies.tapsellConfig).isDisabled() or !dependencies.waterfall.isEmpty()

        if (!canUpdate) {
            dependencies.taskScheduler.schedule(DefaultWaterfallWorkConfig)
        }
    }
}

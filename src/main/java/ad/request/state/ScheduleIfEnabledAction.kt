/*
 * Schedules AdNetworksConfigWorkSpec through the manager's taskScheduler. If sdkStatus for the
 * manager's tapsellConfig reports the SDK as disabled, it does nothing.
 */
package ad.request.state

import ir.tapsell.mediation.core.sdkStatus

// ====================================================================
// زمان‌بندی کار در صورت غیرفعال نبودن
// ====================================================================
internal class ScheduleIfEnabledAction(
    private val manager: EnabledAdNetworkManager,
) : () -> Unit {
    override fun invoke() {
        if (sdkStatus(manager.tapsellConfig).isDisabled()) return
        manager.taskScheduler.schedule(AdNetworksConfigWorkSpec)
    }
}

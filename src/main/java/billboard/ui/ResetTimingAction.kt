/*
 * Cancels the scheduler task held under the given id; this has the same effect as
 * CancelTimingAction.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming

class ResetTimingAction(private val timing: AdTiming, private val id: String) : () -> Unit {
    override fun invoke() {
        timing.scheduler.cancel(id)
    }
}

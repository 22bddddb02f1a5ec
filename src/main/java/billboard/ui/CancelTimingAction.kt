/*
 * When invoked, cancels the task that the timing scheduler holds under the given id.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.AdTiming

class CancelTimingAction(private val timing: AdTiming, private val id: String) : () -> Unit {
    override fun invoke() {
        timing.scheduler.cancel(id)
    }
}

/*
 * Fires the timer action only when the incoming id equals the expected id; any other id is
 * ignored.
 */
package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.TimerAction

class RunTimerIfIdMatches(private val expectedId: String, private val timer: TimerAction) : (String) -> Unit {
    override fun invoke(currentId: String) {
        if (currentId == expectedId)
            timer()
    }
}

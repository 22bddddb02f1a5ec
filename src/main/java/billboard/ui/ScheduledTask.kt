package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.TimerAction
import time.Duration

/**
 * A timing task on the clock: it runs at startTime plus delay.
 */
class ScheduledTask(val todo: TimerAction, val startTime: Duration, val delay: Duration)

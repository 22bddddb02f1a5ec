package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.timing.TimerAction
import time.Duration

/**
 * A timing task taken off the clock, with the time it still had to wait.
 */
class PausedTask(val todo: TimerAction, val remaining: Duration)

package billboard.model

import billboard.element.BillboardElement
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime

/**
 * One screen of an ad: its elements, how long (milliseconds) it must be shown for the ad to count
 * as complete, and when it closes itself, if it does.
 */
class Page(val elements: List<BillboardElement>, val duration: Long, val dismissTime: TriggerTime? = null)

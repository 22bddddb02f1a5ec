package ir.tapsell.mediation.billboard.ad.draw.timing

/**
 * When something happens: a delay in milliseconds, counted from the page's show or, when
 * afterTag is given, from the appearance of the element with that tag.
 */
class TriggerTime(val delay: Long, val afterTag: String? = null)

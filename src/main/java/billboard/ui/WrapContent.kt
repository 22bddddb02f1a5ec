package billboard.ui

import ir.tapsell.mediation.billboard.ad.draw.size.DimensionSize

/**
 * The element takes the room its content needs.
 */
object WrapContent : DimensionSize

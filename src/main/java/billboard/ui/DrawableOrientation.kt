package billboard.ui

/**
 * How an element's content drawable is laid out.
 */
sealed interface DrawableOrientation

package billboard.ui

/**
 * How an element's background is laid out.
 */
sealed interface BackgroundOrientation

/*
 * Holds the content drawable for the horizontal orientation, creating a new one by default.
 */
package billboard.ui

data class HorizontalDrawableHolder(val drawable: ContentDrawable = ContentDrawable()) : DrawableOrientation {
    override fun toString() = "Horizontal(drawable=$drawable)"
}

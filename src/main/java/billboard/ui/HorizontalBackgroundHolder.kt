/*
 * Holds the background drawable for the horizontal orientation, creating a new one by default.
 */
package billboard.ui

data class HorizontalBackgroundHolder(val background: BackgroundDrawable = BackgroundDrawable()) : BackgroundOrientation {
    override fun toString() = "Horizontal(background=$background)"
}

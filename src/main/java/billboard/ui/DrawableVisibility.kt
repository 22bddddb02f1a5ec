/*
 * Owned by a drawable whose draw reads visible. setVisible always invalidates, so a change shows
 * on the next draw.
 */
package billboard.ui

import android.graphics.drawable.Drawable

/**
 * Shows or hides what a drawable draws; a hidden drawable draws nothing.
 */
class DrawableVisibility(private val drawable: Drawable) {
    var visible = true
        private set

    fun setVisible(visible: Boolean) {
        this.visible = visible
        drawable.invalidateSelf()
    }
}

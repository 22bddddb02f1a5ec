/*
 * Fills its bounds with the paint, whose color is set when the drawable is built. It draws nothing
 * while visibility hides it.
 */
package billboard.ui

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Fills its bounds with one color.
 */
class SolidDrawable(var color: Int = 0) : PaintedDrawable(Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }) {
    var visible = true
    val visibility = DrawableVisibility(this)

    override fun draw(canvas: Canvas) {
        if (visibility.visible) canvas.drawRect(bounds, paint)
    }
}

/*
 * Draws a rounded rectangle in color, which is read at each draw. The corners curve by a quarter
 * of the shorter side.
 */
package billboard.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * A rounded background in one color, as behind a button's text.
 */
class BackgroundDrawable(var color: Int = 0) : PaintedDrawable(Paint(Paint.ANTI_ALIAS_FLAG)) {
    override fun draw(canvas: Canvas) {
        paint.color = color
        // For example, 200 by 80 bounds give a radius of 20.
        val radius = minOf(bounds.width(), bounds.height()) / 4F
        canvas.drawRoundRect(RectF(bounds), radius, radius, paint)
    }
}

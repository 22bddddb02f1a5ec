/*
 * Draws a track ring with a progress arc over it. Setting progress redraws; color, trackColor and
 * fill are read at the next draw, and visibility can hide it all.
 */
package billboard.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * A progress ring: the track in trackColor, and the part done (progress, 0 to 1) in color; with
 * fill, the part done is a filled sector.
 */
class IndicatorDrawable : PaintedDrawable(Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4F }) {
    var color: Int = 0
    var trackColor: Int = 0
    var fill = false
    var visible = true
    var progress = 0F
        set(value) {
            // Clamped, so 1.5 draws a full ring and -0.2 draws none.
            field = value.coerceIn(0F, 1F)
            invalidateSelf()
        }
    val visibility = DrawableVisibility(this)

    override fun draw(canvas: Canvas) {
        if (!visibility.visible) return
        val inset = paint.strokeWidth
        // Inset by the stroke width so the stroke stays inside the bounds.
        val oval = RectF(bounds).apply { inset(inset, inset) }
        paint.style = Paint.Style.STROKE
        paint.color = trackColor
        canvas.drawOval(oval, paint)
        paint.style = if (fill) Paint.Style.FILL else Paint.Style.STROKE
        paint.color = color
        // Starts at 12 o'clock and sweeps clockwise; progress 0.25 covers 90 degrees, ending at 3
        // o'clock.
        canvas.drawArc(oval, -90F, 360F * progress, fill, paint)
    }
}

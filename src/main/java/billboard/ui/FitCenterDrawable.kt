/*
 * Draws a wrapped drawable inside this drawable's bounds, shrinking it uniformly when it is larger
 * and centering it otherwise. The backing drawable's bounds must already be set, since every size
 * here is read from them. The wrapper registers itself as the backing drawable's callback, so any
 * invalidation of the backing redraws this wrapper. Scheduling requests, alpha and color filter
 * are all ignored.
 */
package billboard.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class FitCenterDrawable(val backing: Drawable) : Drawable(), Drawable.Callback {
    init {
        backing.callback = this
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        val xShift = (bounds.width() - backing.bounds.width()) / 2F
        val yShift = (bounds.height() - backing.bounds.height()) / 2F
        val xScale = bounds.width().toFloat() / backing.bounds.width()
        val yScale = bounds.height().toFloat() / backing.bounds.height()
        // The scale is capped at 1, so the backing is never enlarged. For example, 400x200 bounds
        // over an 800x100 backing give xScale 0.5 and yScale 2, so scale is 0.5.
        val scale = minOf(minOf(xScale, 1F), minOf(yScale, 1F))

        canvas.save()
        // Shrink when the backing drawable does not fit, otherwise center it
        if (scale < 1F) {
            canvas.scale(scale, scale)
        } else {
            canvas.translate(xShift, yShift)
        }
        backing.draw(canvas)
        canvas.restore()
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) = Unit

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
}

package billboard.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with one color.
 */
class SolidDrawable(var color: Int = 0) : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@SolidDrawable.color }
    var visible = true
    val visibility = DrawableVisibility(this)

    override fun draw(canvas: Canvas) {
        if (visibility.visible) canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

package billboard.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws an element's content picture stretched over its bounds, or the dim default paint while
 * there is none.
 */
class ContentDrawable : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val bitmap = bitmap
        if (bitmap == null) canvas.drawRect(bounds, DefaultPaintFactory())
        else canvas.drawBitmap(bitmap, null, bounds, paint)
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

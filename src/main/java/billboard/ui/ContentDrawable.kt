/*
 * The picture can be set at any time, and setting it redraws the drawable.
 */
package billboard.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws an element's content picture stretched over its bounds, or the dim default paint while
 * there is none.
 */
class ContentDrawable : PaintedDrawable(Paint(Paint.FILTER_BITMAP_FLAG)) {
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val bitmap = bitmap
        // A null source rect takes the whole bitmap and scales it to the bounds, with bitmap
        // filtering.
        if (bitmap == null) canvas.drawRect(bounds, DefaultPaintFactory())
        else canvas.drawBitmap(bitmap, null, bounds, paint)
    }
}

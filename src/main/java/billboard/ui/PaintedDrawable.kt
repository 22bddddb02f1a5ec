/*
 * Base for this package's drawables: subclasses draw with paint, so an alpha or color filter set
 * on the drawable reaches what they draw.
 */
package billboard.ui

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable that draws with one paint, which takes the alpha and color filter set on it.
 */
abstract class PaintedDrawable(val paint: Paint) : Drawable() {
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, so the drawable is never treated as opaque.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

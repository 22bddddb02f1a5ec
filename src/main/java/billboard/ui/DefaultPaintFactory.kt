/*
 * Creates a new anti-aliased dark gray Paint with alpha 0x80 (128 of 255, about half opacity) on
 * every call.
 */
package billboard.ui

import android.graphics.Color
import android.graphics.Paint

object DefaultPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.DKGRAY
            alpha = 0x80
        }
    }
}

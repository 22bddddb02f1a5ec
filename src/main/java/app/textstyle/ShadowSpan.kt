/*
 * Draws text with a shadow of the given radius, offset and color; a null paint is ignored.
 */
package app.textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(private val shadow: ShadowParams) : CharacterStyle() {

    data class ShadowParams(
        val offsetX: Float,
        val offsetY: Float,
        val radius: Float,
        val color: Int
    )

    override fun updateDrawState(paint: TextPaint?) {
        paint?.setShadowLayer(shadow.radius, shadow.offsetX, shadow.offsetY, shadow.color)
    }
}

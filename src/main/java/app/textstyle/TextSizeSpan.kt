/*
 * Sets text to a fixed pixel size when drawn. When measuring, it either sets the same size or, if
 * scaleText is non-zero, stretches glyphs horizontally by textSize divided by the current size.
 * For example, a paint at 20 with textSize 30 gets textScaleX 1.5.
 */
package app.textstyle

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class TextSizeSpan(
    val textSize: Int, 
    private val scaleText: Int
) : MetricAffectingSpan(), ParagraphStyle {

    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = textSize.toFloat()
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (scaleText == 0) {
            paint.textSize = textSize.toFloat()
        } else {
            paint.textScaleX = textSize.toFloat() / paint.textSize
        }
    }
}

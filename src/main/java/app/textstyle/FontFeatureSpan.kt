/*
 * Applies one font feature settings string to both measuring and drawing, so measured widths match
 * the drawn glyphs.
 */
package app.textstyle

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(private val settings: String) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = settings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = settings
    }
}

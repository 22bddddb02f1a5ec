/*
 * Line height span that rewrites a shared FontMetricsInt for each line it touches. On the first
 * line at or after the span start it saves the incoming metrics, then restores them on later lines
 * so changes do not pile up. A line ending in a newline clears that mode. Lines fully inside the
 * span get the fixed line height, while partly overlapping lines get it only when lineHeight
 * exceeds maxHeight. The line holding the span start also gets extra top padding.
 */
package app.textstyle

import android.graphics.Paint.FontMetricsInt
import android.text.Spanned
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

class CustomLineHeightSpan(
    private val extraTop: Int,
    private val lineHeight: Int,
    private val maxHeight: Int,
) : LineHeightSpan {

    /**
     * True while lines of the current paragraph are being measured; it decides between saving and
     * restoring the metrics.
     */
    private var inRange = false

    private var savedTop = -1

    private var savedAscent = -1

    private var savedDescent = -1

    private var savedBottom = -1

    private inline fun saveMetrics(fmi: FontMetricsInt) {
        savedTop = fmi.top
        savedAscent = fmi.ascent
        savedDescent = fmi.descent
        savedBottom = fmi.bottom
    }

    private inline fun restoreMetrics(fmi: FontMetricsInt) {
        fmi.top = savedTop
        fmi.ascent = savedAscent
        fmi.descent = savedDescent
        fmi.bottom = savedBottom
    }

    /**
     * Raises top and ascent by extraTop, making the line taller above the text; a value of zero or
     * below does nothing.
     */
    private inline fun applyTopPadding(fmi: FontMetricsInt) {
        if (extraTop <= 0) return
        fmi.top -= extraTop
        fmi.ascent -= extraTop
    }

    /**
     * Scales descent in proportion to the new height and keeps the top and bottom padding. For
     * example, with ascent -20, descent 5, top -24, bottom 7 and lineHeight 50: originHeight is
     * 25, descent becomes 10, ascent -40, top -44 and bottom 12.
     */
    private inline fun applyLineHeight(fmi: FontMetricsInt) {
        if (lineHeight <= 0) return
        val originHeight = fmi.descent - fmi.ascent
        val topPadding = fmi.top - fmi.ascent
        val bottomPadding = fmi.bottom - fmi.descent
        if (originHeight < 0) return
        fmi.descent = (lineHeight * 1f / originHeight * fmi.descent).roundToInt()
        fmi.ascent = fmi.descent - lineHeight
        fmi.top = fmi.ascent + topPadding
        fmi.bottom = fmi.descent + bottomPadding
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: FontMetricsInt
    ) {
        val text = text as? Spanned ?: return
        val spanStart = text.getSpanStart(this)
        val spanEnd = text.getSpanEnd(this)
        // Later lines restore the saved metrics, so each line starts from the original font
        // metrics.
        if (inRange) {
            restoreMetrics(fm)
        } else if (start >= spanStart) {
            inRange = true
            saveMetrics(fm)
        }
        // The line overlaps the span at all.
        if (start <= spanEnd && end >= spanStart) {
            if (start >= spanStart && end <= spanEnd) {
                applyLineHeight(fm)
            } else {
                if (lineHeight > maxHeight) {
                    applyLineHeight(fm)
                }
            }
        }
        // Only a line containing the span start gets the top padding.
        if (start <= spanStart && end >= spanStart) {
            applyTopPadding(fm)
        }
        // A newline ends the paragraph, so the next line saves fresh metrics.
        if (text.subSequence(start, end).toString().contains("\n")) {
            inRange = false
        }
    }

}

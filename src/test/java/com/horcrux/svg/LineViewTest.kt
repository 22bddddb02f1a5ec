/*
 * Checks how LineView turns its four coordinates into a move element, a line element and a path.
 * Plain numbers and numeric strings are scaled by the display density. Percentages are taken of
 * the laid-out width for x and of the height for y.
 */
package com.horcrux.svg

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.ReactContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineViewTest {

    @Test
    fun lineResolvesAbsoluteAndPercentLengthsAgainstTheCanvas() {
        val view = LineView(ReactContext(RuntimeEnvironment.getApplication()))
        view.layout(0, 0, 200, 100)
        view.setX1(DynamicFromObject(10.0))
        view.setY1(DynamicFromObject("20"))
        view.setX2(DynamicFromObject("50%"))
        // With the 200 by 100 layout, 50% of the width gives x 100 and 75% of the height gives y
        // 75, with no density factor applied.
        view.setY2(DynamicFromObject("75%"))

        val path = view.getPath(Canvas(), Paint())

        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density.toDouble()
        val points = view.elements.map { it.type to (it.points.single().x to it.points.single().y) }
        assertEquals(
            listOf(
                ElementType.kCGPathElementMoveToPoint to (10 * density to 20 * density),
                ElementType.kCGPathElementAddLineToPoint to (100.0 to 75.0),
            ),
            points
        )
        // computeBounds with exact set to true gives the segment's own box, from the
        // density-scaled start to (100, 75).
        val bounds = RectF().also { path.computeBounds(it, true) }
        assertEquals(RectF((10 * density).toFloat(), (20 * density).toFloat(), 100f, 75f), bounds)
    }
}

/*
 * Exposes the indicator's color as a mutable property reference; setting it converts any Number to
 * Int and invalidates the drawable so it redraws.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorColorProperty(private val drawable: IndicatorDrawable) :
    MutablePropertyReference0Impl(drawable, IndicatorDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return drawable.color
    }

    override fun set(value: Any?) {
        drawable.color = (value as Number).toInt()
        drawable.invalidateSelf()
    }
}

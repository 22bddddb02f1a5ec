/*
 * Exposes the indicator's track color as a mutable property reference; setting it converts any
 * Number to Int and then invalidates the drawable so it redraws.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorTrackColorProperty(private val drawable: IndicatorDrawable) :
    MutablePropertyReference0Impl(drawable, IndicatorDrawable::class.java, "trackColor", "getTrackColor()I", 0) {
    override fun get(): Any? {
        return drawable.trackColor
    }

    override fun set(value: Any?) {
        drawable.trackColor = (value as Number).toInt()
        drawable.invalidateSelf()
    }
}

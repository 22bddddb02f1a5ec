/*
 * Exposes the indicator's fill flag as a mutable property reference; setting it needs a Boolean
 * and invalidates the drawable so it redraws.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorFillProperty(private val drawable: IndicatorDrawable) :
    MutablePropertyReference0Impl(drawable, IndicatorDrawable::class.java, "fill", "getFill()Z", 0) {
    override fun get(): Any? {
        return drawable.fill
    }

    override fun set(value: Any?) {
        drawable.fill = value as Boolean
        drawable.invalidateSelf()
    }
}

/*
 * Exposes the solid drawable's color as a property reference; setting it converts any Number to
 * Int, copies the result into both the color field and the paint, then invalidates the drawable so
 * it redraws.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SolidColorProperty(private val drawable: SolidDrawable) :
    MutablePropertyReference0Impl(drawable, SolidDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return drawable.color
    }

    override fun set(value: Any?) {
        val color = (value as Number).toInt()
        drawable.color = color
        drawable.paint.color = color
        drawable.invalidateSelf()
    }
}

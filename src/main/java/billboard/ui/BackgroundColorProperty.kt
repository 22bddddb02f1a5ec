/*
 * Exposes the background drawable's color as a mutable property reference; setting it converts any
 * Number to Int and invalidates the drawable so it redraws.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BackgroundColorProperty(private val drawable: BackgroundDrawable) :
    MutablePropertyReference0Impl(drawable, BackgroundDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return drawable.color
    }

    override fun set(value: Any?) {
        // A value that is not a Number fails this cast.
        drawable.color = (value as Number).toInt()
        drawable.invalidateSelf()
    }
}

/*
 * Exposes the solid drawable's visible flag as a property reference; setting it stores the Boolean
 * and passes it to the visibility object instead of invalidating the drawable.
 */
package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SolidVisibleProperty(private val drawable: SolidDrawable) :
    MutablePropertyReference0Impl(drawable, SolidDrawable::class.java, "visible", "getVisible()Z", 0) {
    override fun get(): Any? {
        return drawable.visible
    }

    override fun set(value: Any?) {
        val visible = value as Boolean
        drawable.visible = visible
        drawable.visibility.setVisible(visible)
    }
}

package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SolidColorProperty(private val thiz: SolidDrawable) :
    MutablePropertyReference0Impl(thiz, SolidDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return thiz.color
    }

    /**
     * Keeps the paint color equal to the field, then requests a redraw. A non-number value throws.
     */
    override fun set(value: Any?) {
        val color = (value as Number).toInt()
        thiz.color = color
        thiz.paint.color = color
        thiz.invalidateSelf()
    }
}

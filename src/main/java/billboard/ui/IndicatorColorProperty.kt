package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorColorProperty(private val thiz: IndicatorDrawable) :
    MutablePropertyReference0Impl(thiz, IndicatorDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return thiz.color
    }

    override fun set(value: Any?) {
        // A non-number value throws ClassCastException. Any other Number is truncated to Int
        // before the redraw.
        thiz.color = (value as Number).toInt()
        thiz.invalidateSelf()
    }
}

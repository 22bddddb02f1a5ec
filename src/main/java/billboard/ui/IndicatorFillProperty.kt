package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorFillProperty(private val thiz: IndicatorDrawable) :
    MutablePropertyReference0Impl(thiz, IndicatorDrawable::class.java, "fill", "getFill()Z", 0) {
    override fun get(): Any? {
        return thiz.fill
    }

    override fun set(value: Any?) {
        // A non-Boolean value throws ClassCastException before the field changes or a redraw is
        // requested.
        thiz.fill = value as Boolean
        thiz.invalidateSelf()
    }
}

package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BackgroundColorProperty(private val thiz: BackgroundDrawable) :
    MutablePropertyReference0Impl(thiz, BackgroundDrawable::class.java, "color", "getColor()I", 0) {
    override fun get(): Any? {
        return thiz.color
    }

    override fun set(value: Any?) {
        // A non-number value throws ClassCastException before the field changes. Otherwise a
        // redraw follows.
        thiz.color = (value as Number).toInt()
        thiz.invalidateSelf()
    }
}

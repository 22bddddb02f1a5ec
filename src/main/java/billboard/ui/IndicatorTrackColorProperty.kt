package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class IndicatorTrackColorProperty(private val thiz: IndicatorDrawable) :
    MutablePropertyReference0Impl(thiz, IndicatorDrawable::class.java, "trackColor", "getTrackColor()I", 0) {
    override fun get(): Any? {
        return thiz.trackColor
    }

    /**
     * Any Number is accepted and truncated to Int. A non-number value throws ClassCastException.
     */
    override fun set(value: Any?) {
        thiz.trackColor = (value as Number).toInt()
        thiz.invalidateSelf()
    }
}

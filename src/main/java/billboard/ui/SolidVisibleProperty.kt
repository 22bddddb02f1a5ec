package billboard.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

class SolidVisibleProperty(private val thiz: SolidDrawable) :
    MutablePropertyReference0Impl(thiz, SolidDrawable::class.java, "visible", "getVisible()Z", 0) {
    override fun get(): Any? {
        return thiz.visible
    }

    override fun set(value: Any?) {
        // The field and the visibility helper both get the value. A non-Boolean value throws.
        val visible = value as Boolean
        thiz.visible = visible
        thiz.visibility.setVisible(visible)
    }
}

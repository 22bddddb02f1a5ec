/*
 * Property delegate that calls the source on every read, so only the transform is cached, never
 * the source value itself.
 */
package app.core.support

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Recomputes the transformed value only when the comparator reports a changed source
class ComparingCachedValue(
    private val source: () -> Any?,
    private val transformer: (Any?) -> Any?,
    private val comparator: (Any?, Any?) -> Boolean
) : ReadOnlyProperty<Any?, Any?> {
    /**
     * Kept apart from the cached values so that a first source value of null still counts as
     * computed.
     */
    private var initialized = false
    private var cachedValue: Any? = null
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val sourceValue = source.invoke()

        // The comparator gets (previous, current). With EqualityComparator and a source giving 1,
        // 1, 2, the transformer runs on the first and third reads only.
        if (!initialized || !comparator.invoke(cachedValue, sourceValue)) {
            cachedValue = sourceValue
            value = transformer.invoke(sourceValue)
            initialized = true
        }

        return value
    }
}

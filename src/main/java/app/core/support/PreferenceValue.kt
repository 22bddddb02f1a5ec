/*
 * StringPreference routes getValue and setValue straight to get and set.
 */
package app.core.support

import kotlin.properties.ReadWriteProperty

/**
 * One preference key, readable as a property delegate or through get and set.
 */
interface PreferenceValue<T> : ReadWriteProperty<Any?, T> {
    fun get(): T
    fun set(value: T)
}

/*
 * Reads fall back to defaultValue when nothing is stored under the key, and writes go through
 * storeOverride. Both delegate methods just call get and set.
 */
package app.core.support

import kotlin.reflect.KProperty

class StringPreference(
    private val storage: PreferenceStore,
    private val key: String,
    private val defaultValue: String
): PreferenceValue<String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = set(value)

    override fun get(): String = storage.getString(key, defaultValue)
    override fun set(value: String) = storage.storeOverride(key, value)
}

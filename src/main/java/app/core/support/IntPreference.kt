/*
 * Int preference delegate. Reads go through the store: a removed key gives the default, then a
 * pending override is used, then the saved value. Writes become pending overrides that are flushed
 * later.
 */
package app.core.support

import kotlin.reflect.KProperty

class IntPreference(
    private val storage: PreferenceStore,
    private val key: String,
    private val defaultValue: Int
): PreferenceValue<Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = set(value)

    override fun get(): Int = storage.getInt(key, defaultValue)
    override fun set(value: Int) = storage.storeOverride(key, value)
}

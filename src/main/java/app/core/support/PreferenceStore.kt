/*
 * Key-value store over shared preferences that keeps writes in memory as overrides, removed keys
 * and registered lists or maps. Each change publishes on a signal that is debounced by 500 ms, so
 * StorageFlushAction runs once after a burst of changes. Reads check removed keys first, then
 * overrides, then the saved preferences, so pending writes are visible before any flush.
 */
package app.core.support

import android.content.Context
import android.content.SharedPreferences
import signal.SignalChannel
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import time.Duration
import time.DurationFactory

class PreferenceStore(
    internal val moshi: MoshiWrapper,
    internal val prefs: SharedPreferences
) {
    companion object {
        private val SAVE_DELAY = DurationFactory.millis(500L)
    }

    /**
     * Lists and maps share this map by preference key, and every entry is persisted on each flush.
     */
    internal val storedLists: MutableMap<String, Persistable> = mutableMapOf()
    private val changeSignal = SignalChannel<Boolean>()
    private val adapterLazy = lazy(StoreAdapterFactory(this))
    /**
     * A key is never in both: storeOverride takes it out of removedKeys, and removeKey takes it
     * out of overrides.
     */
    internal val overrides: MutableMap<String, Any> = mutableMapOf()
    internal val removedKeys: MutableSet<String> = mutableSetOf()

    init {
        // Changes are batched and flushed after a short delay
        changeSignal.debounce(SAVE_DELAY).subscribe(
            action = StorageFlushAction(this)
        )
    }

    constructor(moshi: MoshiWrapper, context: Context): this(moshi, context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE))

    internal val adapter get() = adapterLazy.value

    internal fun storeOverride(key: String, value: Any) {
        overrides[key] = value
        removedKeys.remove(key)

        changeSignal.publish(true)
    }

    /**
     * For a known key, returns the existing list and ignores valueType and jsonAdapter; otherwise
     * it registers the custom adapter with Moshi before creating the list.
     */
    fun <T> createStoredList(preferenceKey: String, valueType: Class<T>, jsonAdapter: Any? = null): PersistedList<T> {
        if (storedLists.containsKey(preferenceKey)) {
            return storedLists[preferenceKey] as PersistedList<T>
        }

        if (jsonAdapter != null) {
            moshi.enhance(ListAdapterRegistration(jsonAdapter))
        }

        val list = StoredList(this, preferenceKey, valueType)
        storedLists[preferenceKey] = list
        return list
    }

    fun <T> createStoredMap(preferenceKey: String, valueType: Class<T>, flushInterval: Duration? = null): PersistedMap<T> =
        createStoredMap(preferenceKey, valueType, null, flushInterval)

    fun <T> createStoredMap(preferenceKey: String, valueType: Class<T>, jsonAdapter: Any?, flushInterval: Duration?): PersistedMap<T> {
        val map: StoredMap<T>
        if (storedLists.containsKey(preferenceKey)) {
            map = storedLists[preferenceKey] as StoredMap<T>
        } else {
            if (jsonAdapter != null) {
                moshi.enhance(MapAdapterRegistration(jsonAdapter))
            }

            map = StoredMap(this, preferenceKey, valueType, flushInterval)
            storedLists[preferenceKey] = map
        }

        // Unlike lists, a map that already needs saving asks for a flush as soon as it is created
        // or looked up.
        if (map.needsSave())
            changeSignal.publish(true)

        return map
    }

    fun intPreference(key: String, defaultValue: Int): PreferenceValue<Int> = IntPreference(this, key, defaultValue)
    fun stringPreference(key: String, default: String): PreferenceValue<String> = StringPreference(this, key, default)

    /**
     * An override of the wrong type, such as a Long read with getInt, fails the safe cast and
     * falls through to the saved value.
     */
    fun getInt(key: String, default: Int): Int =
        if (key in removedKeys) default
        else overrides[key] as? Int ?: prefs.getInt(key, default)

    fun getLong(key: String, default: Long): Long =
        if (key in removedKeys) default
        else overrides[key] as? Long ?: prefs.getLong(key, default)

    /**
     * A null from preferences also falls back to the default.
     */
    fun getString(key: String, default: String): String =
        if (key in removedKeys) default
        else overrides[key] as? String ?: prefs.getString(key, default) ?: default

    internal fun notifyChanged() = changeSignal.publish(true)

    fun storeOverride(key: String, value: Long): Unit = storeOverride(key, value as Any)

    /**
     * Marks the key as deleted so reads return the default; the next flush removes it from
     * preferences.
     */
    fun removeKey(key: String) {
        overrides.remove(key)
        removedKeys.add(key)
        changeSignal.publish(true)
    }
}

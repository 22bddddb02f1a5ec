/*
 * Typed reads over a persisted map of config values, plus a bulk update that notifies listeners
 * through the delegated Updatable. Plain getters cast the stored value and use the default when
 * the key is missing or holds another type. getObject and getObjectList instead round-trip the
 * stored map or list through JSON with Moshi and return null on any exception.
 */
package app.core.support

import com.squareup.moshi.Types
import ir.tapsell.mediation.core.moshi.MoshiWrapper
import time.Duration
import time.DurationFactory

abstract class ConfigStore(configName: String, storage: PreferenceStore, moshi: MoshiWrapper, values: PersistedMap<Any> = storage.createStoredMap(configName, Any::class.java), updatable: Updatable = DefaultUpdatable()) : Updatable by updatable {

    private val moshi: MoshiWrapper = moshi
    private val values: PersistedMap<Any> = values

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = (values[key] as? Boolean) ?: defaultValue

    /**
     * Only a stored Long is accepted and then narrowed with toInt, so a value above Int.MAX_VALUE
     * wraps; a stored Integer falls back to the default.
     */
    fun getInt(key: String, defaultValue: Int): Int = ((values[key] as? Long) ?: defaultValue.toLong()).toInt()

    fun <T> getObject(key: String, type: Class<T>): T? = try {
        val serializedValue = moshi.adapter(Map::class.java).toJson(values[key] as? Map<String, Any?>)
        moshi.adapter(type).fromJson(serializedValue)
    } catch (_: Throwable) {
        null
    }

    fun <T> getObjectList(key: String, type: Class<T>): List<T>? {
        return try {
            val serializedValue = moshi.adapter(List::class.java).toJson(values[key] as? List<*>)
            val listType = Types.newParameterizedType(List::class.java, type)
            (moshi.typeAdapter<List<T>>(listType)).fromJson(serializedValue)
        } catch (_: Throwable) {
            null
        }
    }

    fun getString(key: String, defaultValue: String): String {
        return values[key] as? String ?: defaultValue
    }

    fun <T> getListOrDefault(key: String, defaultValue: List<T>): List<T> {
        return values[key] as? List<T> ?: defaultValue
    }

    fun getDuration(key: String, defaultValue: Duration): Duration {
        // Stored durations are Long milliseconds, e.g. 5000 becomes five seconds.
        return DurationFactory.millis(((values[key] as? Long) ?: defaultValue.toMillis()))
    }

    fun updateValues(newConfig: Map<String, Any>) {
        // Keys in newConfig overwrite old values, keys absent from it keep theirs, and listeners
        // hear about it only after the write.
        values.putAll(newConfig)
        notifyUpdated()
    }
}

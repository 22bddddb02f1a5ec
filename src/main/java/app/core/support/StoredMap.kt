/*
 * Keeps entries in a ConcurrentHashMap. Each value is converted through the value type's Moshi
 * adapter to and from plain JSON values, and the store's shared map adapter handles the whole
 * object. Every change sets unsaved and calls notifyChanged; persist rewrites all entries and
 * clears the flag.
 */
package app.core.support

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import time.Duration

/**
 * A map saved as one JSON object under its key. It is read once, when created; each value goes
 * through the adapter of the value type.
 */
class StoredMap<T>(
    private val store: PreferenceStore,
    private val key: String,
    valueType: Class<T>,
    val flushInterval: Duration?
) : AbstractMutableMap<String, T>(), PersistedMap<T>, Persistable {
    private val valueAdapter = store.moshi.adapter(valueType)
    /**
     * ConcurrentHashMap rejects null values, hence the non-null element type and put's null
     * branch.
     */
    private val items = ConcurrentHashMap<String, T & Any>()
    private var unsaved = false

    init {
        // A stored value that decodes to null is left out instead of being stored.
        store.prefs.getString(key, null)?.let { json ->
            store.adapter.fromJson(json)?.forEach { (k, v) ->
                valueAdapter.fromJsonValue(v)?.let { items[k] = it }
            }
        }
    }

    fun needsSave(): Boolean = unsaved

    override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
        @Suppress("UNCHECKED_CAST")
        get() = items.entries as MutableSet<MutableMap.MutableEntry<String, T>>

    override fun put(key: String, value: T): T? {
        // Putting null removes the key. For example, put("a", null) returns the old value of "a"
        // and leaves no entry.
        val old = if (value == null) items.remove(key) else items.put(key, value)
        changed()
        return old
    }

    override fun remove(key: String): T? = items.remove(key).also { changed() }

    override fun clear() {
        items.clear()
        changed()
    }

    private fun changed() {
        unsaved = true
        store.notifyChanged()
    }

    override fun persist(editor: SharedPreferences.Editor) {
        editor.putString(key, store.adapter.toJson(items.mapValues { valueAdapter.toJsonValue(it.value) }))
        unsaved = false
    }
}

/*
 * Mirrors one preference key in an in-memory copy-on-write list. Reads go to that list. Every add,
 * removal or replacement calls the store's notifyChanged. persist rewrites the whole array each
 * time and never applies a delta.
 */
package app.core.support

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A list saved as one JSON array under its key. It is read once, when created.
 */
class StoredList<T>(
    private val store: PreferenceStore,
    private val key: String,
    val valueType: Class<T>
) : AbstractMutableList<T>(), PersistedList<T>, Persistable {
    private val adapterLazy = lazy(ListAdapterFactory(store, this))
    private val items = CopyOnWriteArrayList<T>()

    init {
        // A missing key leaves the list empty, and so does a JSON null. Malformed JSON throws from
        // the constructor.
        store.prefs.getString(key, null)?.let { json -> adapter().fromJson(json)?.let(items::addAll) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapter() = adapterLazy.value as JsonAdapter<List<T>>

    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]

    override fun add(index: Int, element: T) {
        items.add(index, element)
        store.notifyChanged()
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { store.notifyChanged() }

    override fun set(index: Int, element: T): T = items.set(index, element).also { store.notifyChanged() }

    override fun persist(editor: SharedPreferences.Editor) {
        // Copying to a plain list first means the array written is a snapshot taken at this
        // moment.
        editor.putString(key, adapter().toJson(items.toList()))
    }
}

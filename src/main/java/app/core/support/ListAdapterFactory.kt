/*
 * When invoked, builds a Moshi adapter for a List of the stored list's element type.
 */
package app.core.support

import com.squareup.moshi.Types

class ListAdapterFactory(private val storage: PreferenceStore, private val persistedList: StoredList<*>): () -> Any? {
    override fun invoke(): Any? = storage.moshi.adapter(Types.newParameterizedType(List::class.java, persistedList.valueType))
}

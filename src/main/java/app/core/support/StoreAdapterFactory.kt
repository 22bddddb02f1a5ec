/*
 * Builds a Map<String, Any> adapter from the store's Moshi on every invoke. The unchecked cast
 * widens the values to nullable Any.
 */
package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * The store-wide adapter for a JSON object of untyped values, used by the stored maps.
 */
class StoreAdapterFactory(private val storage: PreferenceStore) : () -> JsonAdapter<Map<String, Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): JsonAdapter<Map<String, Any?>> =
        storage.moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)) as JsonAdapter<Map<String, Any?>>
}

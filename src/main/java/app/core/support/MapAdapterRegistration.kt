/*
 * Delegates create only when the wrapped object is a JsonAdapter.Factory. Otherwise it returns
 * null, so Moshi falls through to its other adapters.
 */
package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Adds a caller's own adapter factory for the values of a stored map to the SDK's Moshi.
 */
class MapAdapterRegistration(private val jsonAdapter: Any) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        (jsonAdapter as? JsonAdapter.Factory)?.create(type, annotations, moshi)
}

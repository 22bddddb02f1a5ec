/*
 * If jsonAdapter is not a JsonAdapter.Factory, every type yields null, which lets Moshi move on to
 * its other factories.
 */
package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Adds a caller's own adapter factory for the elements of a stored list to the SDK's Moshi.
 */
class ListAdapterRegistration(private val jsonAdapter: Any) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        (jsonAdapter as? JsonAdapter.Factory)?.create(type, annotations, moshi)
}

/*
 * A Moshi factory that wraps the next adapter for Double in NumberAdapter; for any other type it
 * returns null so Moshi keeps searching.
 */
package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DoubleAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type == Double::class || type == Double::class.javaObjectType) {
            return NumberAdapter(moshi.nextAdapter(this, type, annotations))
        }

        return null
    }
}

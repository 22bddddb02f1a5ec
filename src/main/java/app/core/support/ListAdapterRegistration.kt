package app.core.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Adds a caller's own adapter (a factory or an object with @FromJson/@ToJson methods) for the
 * elements of a stored list.
 */
class ListAdapterRegistration(private val jsonAdapter: Any) : (Moshi.Builder) -> Unit {
    override fun invoke(builder: Moshi.Builder) {
        if (jsonAdapter is JsonAdapter.Factory) builder.add(jsonAdapter) else builder.add(jsonAdapter)
    }
}

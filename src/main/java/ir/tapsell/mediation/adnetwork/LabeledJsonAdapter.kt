/*
 * fromJson finds the label on a peeked copy of the reader, leaving the real reader untouched. It
 * then hands the whole object, label included, to the subtype's adapter. toJson writes the label
 * first and lets the subtype's adapter write its fields into the same object.
 */
package ir.tapsell.mediation.adnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the subtypes of a sealed type as JSON objects that name their subtype under
 * "type"; the label is the subtype's simple name.
 */
abstract class LabeledJsonAdapter<T : Any>(moshi: Moshi, subtypes: List<Class<out T>>) : JsonAdapter<T>() {
    /**
     * Keyed by simple name, so subtypes must have distinct simple names; associate keeps only the
     * last of a repeated one.
     */
    private val adapters: Map<String, JsonAdapter<T>> = subtypes.associate {
        @Suppress("UNCHECKED_CAST")
        it.simpleName to moshi.adapter(it) as JsonAdapter<T>
    }

    override fun fromJson(reader: JsonReader): T? {
        val label = reader.peekJson().use { peek ->
            var type: String? = null
            peek.beginObject()
            // Stops at the first "type" name; if none is found the result is null, which throws
            // below.
            while (type == null && peek.hasNext()) {
                if (peek.nextName() == "type") type = peek.nextString() else peek.skipValue()
            }
            type
        } ?: throw JsonDataException("Missing label 'type' at ${reader.path}")
        val adapter = adapters[label] ?: throw JsonDataException("Unknown type '$label' at ${reader.path}")
        return adapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // A value whose class is not in subtypes has no adapter, and getValue below throws for it.
        val label = value.javaClass.simpleName
        writer.beginObject()
        writer.name("type").value(label)
        // Flattening cancels the subtype adapter's own beginObject and endObject, so its fields
        // join the object that already holds the label.
        val token = writer.beginFlatten()
        adapters.getValue(label).toJson(writer, value)
        writer.endFlatten(token)
        writer.endObject()
    }
}

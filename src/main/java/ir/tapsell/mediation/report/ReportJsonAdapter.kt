/*
 * Dispatches on a label so that any Report goes through its concrete kind's own adapter. fromJson
 * finds the label on a peeked copy and then hands the real reader to the matching adapter. toJson
 * writes the label and flattens the kind's object into the same object.
 */
package ir.tapsell.mediation.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes any Report: the kind goes under "type", next to the fields of the kind's own
 * adapter.
 */
class ReportJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Report>() {
    /**
     * Each key must equal the simpleName of its concrete class, because toJson looks adapters up
     * by that name; Report.Impression.Closed, for example, is found under Closed.
     */
    private val adapters: Map<String, JsonAdapter<out Report>> = linkedMapOf(
        "Fill" to Report_FillJsonAdapter(moshi),
        "Refill" to Report_RefillJsonAdapter(moshi),
        "Closed" to Report_Impression_ClosedJsonAdapter(moshi),
        "Rewarded" to Report_Impression_RewardedJsonAdapter(moshi),
        "Failed" to Report_Impression_FailedJsonAdapter(moshi),
    )

    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    override fun toString(): String = "GeneratedJsonAdapter(Report)"

    override fun fromJson(reader: JsonReader): Report {
        // The type may come after the fields, so it is looked up on a peeked copy first.
        val type = reader.peekJson().use { peeked ->
            var found: String? = null
            // The peeked reader advances on its own, so the main reader stays at the start of the
            // object for the kind adapter. The loop stops at the first type key, and a non-string
            // value makes nextString throw.
            peeked.beginObject()
            while (found == null && peeked.hasNext()) {
                if (peeked.selectName(typeOptions) == 0) {
                    found = peeked.nextString()
                } else {
                    peeked.skipName()
                    peeked.skipValue()
                }
            }
            found
        } ?: throw JsonDataException("Missing report type at ${reader.path}")
        val adapter = adapters[type] ?: throw JsonDataException("Unknown report type $type at ${reader.path}")
        // The kind adapter also meets the type key; that key is not among its option names, so it
        // is skipped like any unknown key.
        return adapter.fromJson(reader) ?: throw JsonDataException("Null report at ${reader.path}")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: Report?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val type = value_::class.java.simpleName
        // A Report whose simple name has no entry makes this lookup return null, and the cast then
        // throws before anything is written.
        val adapter = adapters[type] as JsonAdapter<Report>
        writer.beginObject()
        writer.name("type").value(type)
        // Flattening merges the kind adapter's beginObject and endObject into this object, so the
        // output is one flat object such as {"type":"Fill","requestId":...} rather than a nested
        // one.
        val token = writer.beginFlatten()
        adapter.toJson(writer, value_)
        writer.endFlatten(token)
        writer.endObject()
    }
}

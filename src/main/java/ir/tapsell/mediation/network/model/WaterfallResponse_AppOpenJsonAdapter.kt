/*
 * Reads and writes the AppOpen waterfall as a JSON object with exactly two required keys,
 * waterfallId and waterfall. fromJson gathers both into nullable locals, skips any other key, and
 * fails if either key is null or absent. toJson writes the two keys back in the same order.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WaterfallResponse_AppOpenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaterfallResponse.AppOpen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("waterfallId", "waterfall")

    private val waterfallIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "waterfallId")

    /**
     * The parameterized List type makes Moshi supply a list adapter that converts each element
     * with the adapter for RawAdNetworkAdConfig.AppOpen.
     */
    private val waterfallAdapter: JsonAdapter<List<RawAdNetworkAdConfig.AppOpen>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RawAdNetworkAdConfig.AppOpen::class.java), emptySet(), "waterfall")

    /**
     * 47 matches the output length: 21 for the prefix, 25 for WaterfallResponse.AppOpen and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WaterfallResponse.AppOpen").append(')')
    }

    public override fun fromJson(reader: JsonReader): WaterfallResponse.AppOpen {
        var waterfallId: String? = null
        var waterfall: List<RawAdNetworkAdConfig.AppOpen>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> waterfallId = this.waterfallIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfallId",
                    "waterfallId", reader)
                1 -> waterfall = this.waterfallAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfall",
                    "waterfall", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and then its value are
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null has already failed when it was read; a key that never appeared fails
        // only here, once the object is closed, with waterfallId checked before waterfall.
        return WaterfallResponse.AppOpen(
            waterfallId = waterfallId ?: throw Util.missingProperty("waterfallId", "waterfallId", reader),
            waterfall = waterfall ?: throw Util.missingProperty("waterfall", "waterfall", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WaterfallResponse.AppOpen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("waterfallId")
        this.waterfallIdAdapter.toJson(writer, value_.waterfallId)
        writer.name("waterfall")
        this.waterfallAdapter.toJson(writer, value_.waterfall)
        writer.endObject()
    }
}

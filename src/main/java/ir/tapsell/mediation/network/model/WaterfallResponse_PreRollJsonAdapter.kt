/*
 * Converts WaterfallResponse.PreRoll to and from a JSON object with the keys "waterfallId" and
 * "waterfall". The Moshi passed to the constructor supplies one delegate adapter per property, and
 * both fromJson and toJson reuse them. fromJson reads the whole object before building the result,
 * and toJson writes both keys in a fixed order. Both properties are required and must not be null.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WaterfallResponse_PreRollJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaterfallResponse.PreRoll>() {
    /**
     * The index order matters: selectName returns 0 for "waterfallId" and 1 for "waterfall", which
     * are the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("waterfallId", "waterfall")

    private val waterfallIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "waterfallId")

    private val waterfallAdapter: JsonAdapter<List<RawAdNetworkAdConfig.PreRoll>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RawAdNetworkAdConfig.PreRoll::class.java), emptySet(), "waterfall")

    /**
     * Capacity 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25
     * for "WaterfallResponse.PreRoll" and 1 for ")".
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WaterfallResponse.PreRoll").append(')')
    }

    public override fun fromJson(reader: JsonReader): WaterfallResponse.PreRoll {
        var waterfallId: String? = null
        var waterfall: List<RawAdNetworkAdConfig.PreRoll>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here. If a key repeats, the later value overwrites
                // the earlier one.
                0 -> waterfallId = this.waterfallIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfallId",
                    "waterfallId", reader)
                1 -> waterfall = this.waterfallAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfall",
                    "waterfall", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, after the object is closed, so an
        // absent key and an explicit null raise different errors.
        return WaterfallResponse.PreRoll(
            waterfallId = waterfallId ?: throw Util.missingProperty("waterfallId", "waterfallId", reader),
            waterfall = waterfall ?: throw Util.missingProperty("waterfall", "waterfall", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WaterfallResponse.PreRoll?) {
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

/*
 * Reads and writes the Banner waterfall as a JSON object with two required keys, waterfallId and
 * waterfall. Unknown keys are skipped. Both values must be present and non-null before the
 * response is built. toJson writes the two keys in the same order as the option names.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WaterfallResponse_BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaterfallResponse.Banner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("waterfallId", "waterfall")

    private val waterfallIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "waterfallId")

    /**
     * Types.newParameterizedType builds List<RawAdNetworkAdConfig.Banner>, so Moshi returns a list
     * adapter that delegates each element to the Banner config adapter.
     */
    private val waterfallAdapter: JsonAdapter<List<RawAdNetworkAdConfig.Banner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RawAdNetworkAdConfig.Banner::class.java), emptySet(), "waterfall")

    /**
     * 46 is the exact text length: 21 for the prefix, 24 for WaterfallResponse.Banner and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WaterfallResponse.Banner").append(')')
    }

    public override fun fromJson(reader: JsonReader): WaterfallResponse.Banner {
        var waterfallId: String? = null
        var waterfall: List<RawAdNetworkAdConfig.Banner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> waterfallId = this.waterfallIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfallId",
                    "waterfallId", reader)
                1 -> waterfall = this.waterfallAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfall",
                    "waterfall", reader)
                -1 -> {
                    // An unknown key is not consumed by selectName, so both its name and its value
                    // are skipped to stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only after endObject, in argument order; a value of null fails
        // earlier, during the loop, at the reader's path.
        return WaterfallResponse.Banner(
            waterfallId = waterfallId ?: throw Util.missingProperty("waterfallId", "waterfallId", reader),
            waterfall = waterfall ?: throw Util.missingProperty("waterfall", "waterfall", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WaterfallResponse.Banner?) {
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

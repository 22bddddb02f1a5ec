/*
 * Reads and writes WaterfallResponse.Rewarded as a JSON object with "waterfallId" and "waterfall"
 * keys, where the list holds RawAdNetworkAdConfig.Rewarded entries. The constructor resolves a
 * String adapter and a List adapter once from the given Moshi. fromJson loops over the keys, hands
 * each known value to its adapter, skips the rest, and constructs the object only after endObject.
 * toJson mirrors this and always emits waterfallId first.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WaterfallResponse_RewardedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaterfallResponse.Rewarded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("waterfallId", "waterfall")

    private val waterfallIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "waterfallId")

    /**
     * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
     * for the full List<RawAdNetworkAdConfig.Rewarded> type, not a raw List.
     */
    private val waterfallAdapter: JsonAdapter<List<RawAdNetworkAdConfig.Rewarded>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RawAdNetworkAdConfig.Rewarded::class.java), emptySet(), "waterfall")

    /**
     * 48 = 21 ("GeneratedJsonAdapter(") + 26 ("WaterfallResponse.Rewarded") + 1 (")").
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("WaterfallResponse.Rewarded").append(')')
    }

    public override fun fromJson(reader: JsonReader): WaterfallResponse.Rewarded {
        var waterfallId: String? = null
        var waterfall: List<RawAdNetworkAdConfig.Rewarded>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against the prebuilt options, giving 0 or 1 for the known keys
            // and -1 for anything else.
            when (reader.selectName(this.options)) {
                0 -> waterfallId = this.waterfallIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfallId",
                    "waterfallId", reader)
                1 -> waterfall = this.waterfallAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waterfall",
                    "waterfall", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Elvis throws turn a still-null local, meaning its key was absent, into a
        // missingProperty error naming that key.
        return WaterfallResponse.Rewarded(
            waterfallId = waterfallId ?: throw Util.missingProperty("waterfallId", "waterfallId", reader),
            waterfall = waterfall ?: throw Util.missingProperty("waterfall", "waterfall", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WaterfallResponse.Rewarded?) {
        // Null values are rejected outright, and callers must wrap the adapter with nullSafe() to
        // write them.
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

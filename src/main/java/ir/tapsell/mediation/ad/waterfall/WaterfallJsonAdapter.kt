/*
 * Converts Waterfall to and from a JSON object with two required fields, the id and the ordered
 * list of network configs, each through its own Moshi adapter. The list adapter comes from Moshi
 * for List<AdNetworkAdConfig>, so each element is read by whatever adapter Moshi holds for
 * AdNetworkAdConfig.
 */
package ir.tapsell.mediation.ad.waterfall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig

internal class WaterfallJsonAdapter(moshi: Moshi) : JsonAdapter<Waterfall>() {
    /**
     * In the when below, index 0 is waterfallId and index 1 is adNetworkConfigs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("waterfallId", "adNetworkConfigs")

    private val waterfallIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "waterfallId")

    private val adNetworkConfigsAdapter: JsonAdapter<List<AdNetworkAdConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdNetworkAdConfig::class.java),
            emptySet(), "adNetworkConfigs")

    override fun fromJson(reader: JsonReader): Waterfall {
        var waterfallId: String? = null
        var adNetworkConfigs: List<AdNetworkAdConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field present as JSON null throws unexpectedNull here. A field that never
                // appears throws missingProperty after the object ends.
                0 -> waterfallId = waterfallIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "waterfallId", "waterfallId", reader)
                1 -> adNetworkConfigs = adNetworkConfigsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adNetworkConfigs", "adNetworkConfigs", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only waterfallId throws missingProperty for adNetworkConfigs,
        // while an empty array for the configs is accepted.
        return Waterfall(
            waterfallId = waterfallId ?: throw Util.missingProperty("waterfallId", "waterfallId", reader),
            adNetworkConfigs = adNetworkConfigs
                ?: throw Util.missingProperty("adNetworkConfigs", "adNetworkConfigs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Waterfall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("waterfallId")
        waterfallIdAdapter.toJson(writer, value_.waterfallId)
        writer.name("adNetworkConfigs")
        adNetworkConfigsAdapter.toJson(writer, value_.adNetworkConfigs)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Waterfall").append(')')
    }
}

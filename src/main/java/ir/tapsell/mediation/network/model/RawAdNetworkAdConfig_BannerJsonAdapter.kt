/*
 * Converts RawAdNetworkAdConfig.Banner to and from a flat JSON object with five required fields.
 * Decoding takes names in any order into nullable locals, skipping unknown ones. It builds the
 * Banner only once the object is closed and every field has a value. Encoding writes the fields in
 * declaration order.
 */
package ir.tapsell.mediation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.tapsell.mediation.adnetwork.AdOptions
import time.Duration

internal class RawAdNetworkAdConfig_BannerJsonAdapter(moshi: Moshi) :
        JsonAdapter<RawAdNetworkAdConfig.Banner>() {
    /**
     * selectName returns the position of a matched name in this list, 0 for adNetwork through 4
     * for options, so the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adNetwork", "zoneId", "gapTime",
            "timeout", "options")

    private val adNetworkAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "adNetwork")

    private val zoneIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "zoneId")

    /**
     * Also decodes and encodes timeout, the other Duration field.
     */
    private val gapTimeAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(),
            "gapTime")

    private val optionsAdapter: JsonAdapter<AdOptions> = moshi.adapter(AdOptions::class.java,
            emptySet(), "options")

    override fun fromJson(reader: JsonReader): RawAdNetworkAdConfig.Banner {
        reader.beginObject()
        var adNetwork: String? = null
        var zoneId: String? = null
        var gapTime: Duration? = null
        var timeout: Duration? = null
        var options_: AdOptions? = null
        while (reader.hasNext()) {
            // For the name "timeout" this yields 3, so the value goes into timeout.
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, instead of being left for the
                // missing-field check.
                0 -> adNetwork = adNetworkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adNetwork", "adNetwork", reader)
                1 -> zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
                        "zoneId", reader)
                2 -> gapTime = gapTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gapTime",
                        "gapTime", reader)
                3 -> timeout = gapTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeout", "timeout", reader)
                4 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "options_", "options", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included,
                    // which keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent field throws missingProperty; Banner has no optional fields.
        return RawAdNetworkAdConfig.Banner(
            adNetwork = adNetwork ?: throw Util.missingProperty("adNetwork", "adNetwork", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            gapTime = gapTime ?: throw Util.missingProperty("gapTime", "gapTime", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
            options = options_ ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawAdNetworkAdConfig.Banner?) {
        if (value_ == null) {
            // Rejects null instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adNetwork")
        adNetworkAdapter.toJson(writer, value_.adNetwork)
        writer.name("zoneId")
        zoneIdAdapter.toJson(writer, value_.zoneId)
        writer.name("gapTime")
        gapTimeAdapter.toJson(writer, value_.gapTime)
        writer.name("timeout")
        gapTimeAdapter.toJson(writer, value_.timeout)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    /**
     * 49 is the built string's length: 21 for the prefix, 27 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RawAdNetworkAdConfig.Banner").append(')')
    }
}

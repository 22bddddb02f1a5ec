package ir.tapsell.mediation.adnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import time.Duration

/**
 * Maps AdNetworkAdConfig.Banner to and from a JSON object keyed adNetwork, zoneId, gapTime,
 * timeout and options. Parsing walks the object once, routing each known key by its index in the
 * options table into a nullable local and discarding unknown keys with their values. A key present
 * with JSON null fails immediately, while a key that never appears fails only after the closing
 * brace, when the Banner is constructed. Writing emits all five keys in a fixed order and throws
 * on a null Banner. The gapTime and timeout fields share one Duration adapter, and options goes
 * through the adapter Moshi supplies for the base AdOptions type.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class AdNetworkAdConfig_BannerJsonAdapter(moshi: Moshi) :
        JsonAdapter<AdNetworkAdConfig.Banner>() {
    /**
     * Order matters: selectName maps adNetwork to 0 through options to 4, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adNetwork", "zoneId", "gapTime",
            "timeout", "options")

    private val adNetworkAdapter: JsonAdapter<AdNetworkType.AdNetworkKind> =
            moshi.adapter(AdNetworkType.AdNetworkKind::class.java, emptySet(), "adNetwork")

    private val zoneIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "zoneId")

    /**
     * This adapter is also reused for timeout, since both fields are Duration.
     */
    private val gapTimeAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(),
            "gapTime")

    /**
     * Declared for the base AdOptions type, matching the Banner constructor parameter, so any
     * AdOptions subtype that adapter handles is accepted.
     */
    private val optionsAdapter: JsonAdapter<AdOptions> = moshi.adapter(AdOptions::class.java,
            emptySet(), "options")

    override fun fromJson(reader: JsonReader): AdNetworkAdConfig.Banner {
        reader.beginObject()
        var adNetwork: AdNetworkType.AdNetworkKind? = null
        var zoneId: String? = null
        var gapTime: Duration? = null
        var timeout: Duration? = null
        var options_: AdOptions? = null
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence in the
            // JSON is kept.
            when (reader.selectName(options)) {
                0 -> adNetwork = adNetworkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adNetwork", "adNetwork", reader)
                1 -> zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
                        "zoneId", reader)
                2 -> gapTime = gapTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gapTime",
                        "gapTime", reader)
                // timeout goes through the Duration adapter built for gapTime, so both keys share
                // one JSON form.
                3 -> timeout = gapTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeout", "timeout", reader)
                4 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "options_", "options", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, whatever shape the unknown value has.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; only after this are missing keys checked.
        reader.endObject()
        // Missing keys are checked in argument order; an object with only adNetwork, zoneId and
        // gapTime fails on timeout.
        return AdNetworkAdConfig.Banner(
            adNetwork = adNetwork ?: throw Util.missingProperty("adNetwork", "adNetwork", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            gapTime = gapTime ?: throw Util.missingProperty("gapTime", "gapTime", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
            options = options_ ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdNetworkAdConfig.Banner?) {
        // Rejects null outright; writing JSON null requires wrapping this adapter with nullSafe.
        if (value_ == null) {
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
        // Uses the Duration adapter created for gapTime.
        gapTimeAdapter.toJson(writer, value_.timeout)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    /**
     * 46 is the exact length of GeneratedJsonAdapter(AdNetworkAdConfig.Banner): 21 + 24 + 1
     * characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdNetworkAdConfig.Banner").append(')')
    }
}

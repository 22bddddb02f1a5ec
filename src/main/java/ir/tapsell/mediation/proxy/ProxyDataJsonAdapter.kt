/*
 * Maps ProxyData to and from a JSON object with the keys "host" and "port". The constructor
 * resolves a String adapter and an Int adapter once from Moshi. fromJson gathers both values into
 * nullable locals and ignores unknown keys. It then builds ProxyData, throwing if either value is
 * missing. toJson writes host and then port.
 */
package ir.tapsell.mediation.proxy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProxyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProxyData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("host", "port")

    private val hostAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    private val portAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "port")

    /**
     * 31 = 21 for "GeneratedJsonAdapter(" + 9 for "ProxyData" + 1 for ")".
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ProxyData").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProxyData {
        var host: String? = null
        // Both locals are nullable so that a key not yet seen can be told apart from a parsed
        // value.
        var port: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> host = this.hostAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("host", "host", reader)
                // The port must be a JSON number that the Int adapter accepts. A JSON null throws
                // unexpectedNull.
                1 -> port = this.portAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, so both "host" and "port" must be present.
        return ProxyData(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            port = port ?: throw Util.missingProperty("port", "port", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProxyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        this.hostAdapter.toJson(writer, value_.host)
        writer.name("port")
        this.portAdapter.toJson(writer, value_.port)
        writer.endObject()
    }
}

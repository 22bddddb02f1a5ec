/*
 * Converts AdRequest.Interstitial to and from a JSON object whose only known field is zoneId.
 * Reading skips any other names and their values, throws on a null zoneId when it is read, and
 * throws after the object ends if zoneId never appeared. Writing rejects a null value and emits
 * just zoneId.
 */
package ir.tapsell.mediation.billboard.ad.load

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdRequest_InterstitialJsonAdapter(moshi: Moshi) : JsonAdapter<AdRequest.Interstitial>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zoneId")
    private val zoneIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "zoneId")

    override fun fromJson(reader: JsonReader): AdRequest.Interstitial {
        reader.beginObject()
        var zoneId: String? = null
        while (reader.hasNext()) {
            // Index 0 is zoneId, the single entry in options; -1 marks any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zoneId = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
                        reader)
                }
            }
        }
        reader.endObject()
        // With duplicate zoneId keys, the last value read wins, because each occurrence overwrites
        // the local.
        return AdRequest.Interstitial(
                zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdRequest.Interstitial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zoneId")
        zoneIdAdapter.toJson(writer, value_.zoneId)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the length of GeneratedJsonAdapter(AdRequest.Interstitial).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AdRequest.Interstitial").append(')')
    }
}
